package com.google.firebase.components;

/** Stand-in for Firebase's component registrar type (no component runtime here). */
public interface ComponentRegistrar {
}
