/*
 * Turns system broadcasts into a Boolean state for work constraints. startReceiving registers the
 * inner receiver with the filter chosen by kind, and each matching broadcast sets state to true or
 * false. stopReceiving unregisters it, so it must follow a startReceiving, because Android throws
 * when unregistering a receiver that was never registered.
 */
package com.raldarel.gallery.photomanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * Tracks a battery or storage state from its broadcasts. Kind 0: charging, 1: battery not low,
 * 2: storage not low; the state is a Boolean.
 */
public class ConstraintTracker extends StateTracker {
    public final int kind;
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onReceiveIntent(intent);
        }
    };

    public ConstraintTracker(Context context, Object taskExecutor, int kind) {
        super(context, taskExecutor);
        this.kind = kind;
    }

    /**
     * Any kind other than 0 or 1 gets the storage actions. ConstraintTrackerLegacy passes kind 3
     * but overrides this method.
     */
    public IntentFilter createIntentFilter() {
        IntentFilter filter = new IntentFilter();
        switch (this.kind) {
            case 0:
                filter.addAction(BatteryManager.ACTION_CHARGING);
                filter.addAction(BatteryManager.ACTION_DISCHARGING);
                break;
            case 1:
                filter.addAction(Intent.ACTION_BATTERY_OKAY);
                filter.addAction(Intent.ACTION_BATTERY_LOW);
                break;
            default:
                filter.addAction(Intent.ACTION_DEVICE_STORAGE_OK);
                filter.addAction(Intent.ACTION_DEVICE_STORAGE_LOW);
                break;
        }
        return filter;
    }

    public void onReceiveIntent(Intent intent) {
        String action = intent.getAction();
        // A broadcast without an action leaves state unchanged.
        if (action == null) {
            return;
        }
        // Cases span all kinds, because the registered filter already limits which actions arrive.
        // For example, a kind 1 tracker receiving ACTION_BATTERY_LOW sets state to FALSE.
        switch (action) {
            case BatteryManager.ACTION_CHARGING:
            case Intent.ACTION_BATTERY_OKAY:
            case Intent.ACTION_DEVICE_STORAGE_OK:
                this.state = Boolean.TRUE;
                break;
            case BatteryManager.ACTION_DISCHARGING:
            case Intent.ACTION_BATTERY_LOW:
            case Intent.ACTION_DEVICE_STORAGE_LOW:
                this.state = Boolean.FALSE;
                break;
            // Other actions keep the previous state.
            default:
                break;
        }
    }

    @Override
    public void startReceiving() {
        // No initial value is read here, so state keeps its old value until a matching broadcast
        // arrives.
        this.context.registerReceiver(this.receiver, createIntentFilter());
    }

    @Override
    public void stopReceiving() {
        this.context.unregisterReceiver(this.receiver);
    }
}
