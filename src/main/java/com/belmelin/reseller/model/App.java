/*
 * Registers two notification channels when the application process starts, before any activity or
 * service is created, so notifications can later be posted to them by ID. Both channels use high
 * importance and the same visible name. On API levels below 26 nothing is created, since channels
 * do not exist there.
 */
package com.belmelin.reseller.model;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;

public class App extends Application {

    /**
     * On API 26 and up, a notification posted to a channel ID that was never registered is not
     * shown.
     */
    public static final String CHANNEL_ID = "MyAutoService";
    public static final String SMS_CHANNEL_ID = "SMSService";
    @Override
    public void onCreate() {
        super.onCreate();
        createNotificationChannel();
        createNotificationChannelSMS();

    }
    private void createNotificationChannel()
    {
        // Calling createNotificationChannel again with an existing ID does not change that
        // channel's importance, so a change to the importance level here does not reach existing
        // installs.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
        {
            NotificationChannel Channel=new NotificationChannel(CHANNEL_ID,"MyAutoService",NotificationManager.IMPORTANCE_HIGH);
            NotificationManager manager=getSystemService(NotificationManager.class);
            manager.createNotificationChannel(Channel);
        }
    }
    private void createNotificationChannelSMS()
    {
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
        {
            NotificationChannel Channel=new NotificationChannel(SMS_CHANNEL_ID,"MyAutoService",NotificationManager.IMPORTANCE_HIGH);
            NotificationManager manager=getSystemService(NotificationManager.class);
            manager.createNotificationChannel(Channel);
        }
    }

}
