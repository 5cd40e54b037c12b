package com.google.ads.mediation;

/**
 * Stand-in for the AdMob mediation adapter base class: only a type here, as no mediation runs
 * (no ad network is reachable).
 */
public abstract class AbstractAdViewAdapter {
}
