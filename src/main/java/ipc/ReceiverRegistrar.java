/*
 * Registers broadcast receivers, choosing between the flagged and unflagged Context overloads
 * based on platform support.
 */
package ipc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import compat.ContextColors;

public abstract class ReceiverRegistrar extends ContextColors {
    public static Intent registerReceiver(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        if (VersionCompat.supportsReceiverFlags()) {
            // When VersionCompat reports flag support, the inner condition is false, so flag value
            // 2 is always the one passed here.
            return context.registerReceiver(broadcastReceiver, intentFilter, !VersionCompat.supportsReceiverFlags() ? 0 : 2);
        }
        return context.registerReceiver(broadcastReceiver, intentFilter);
    }
}
