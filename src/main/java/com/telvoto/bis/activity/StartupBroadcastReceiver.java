/*
 * Starts Notification_Service for any broadcast it receives; the intent's action is never checked,
 * so the receiver's registration decides when this runs.
 */
package com.telvoto.bis.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class StartupBroadcastReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive( Context context, Intent intent )
    {
        Intent serviceIntent = new Intent( context, Notification_Service.class );
        serviceIntent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
        context.startService( serviceIntent );
    }
}
