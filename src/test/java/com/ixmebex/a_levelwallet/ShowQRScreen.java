/*
 * A manual check of the QR screen: it prints the decoded QR text and the Back button's label for a
 * number given on the command line, reusing AndroidAppTest's helpers.
 */
package com.ixmebex.a_levelwallet;

import android.widget.Button;

import com.ixmebex.a_levelwallet.activity.IdCardFrame.MyQRCordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in Robolectric (the application the manifest names), opens the QR screen for the
 * phone number given as -Dphone=..., and prints what the screen shows. Run it with
 * mvn -q test -Dtest=ShowQRScreen -Dphone=13800138000 (not part of the normal test run).
 */
@RunWith(RobolectricTestRunner.class)
public class ShowQRScreen {

    @Test
    public void show() throws Exception {
        // Without -Dphone the empty string is stored, unlike open(null), which stores nothing.
        MyQRCordActivity activity = AndroidAppTest.open(System.getProperty("phone", ""));
        System.out.println("QR code text: " + AndroidAppTest.qrText(activity));
        System.out.println("Button: " + ((Button) activity.findViewById(R.id.bt_back_qrcode)).getText());
    }
}
