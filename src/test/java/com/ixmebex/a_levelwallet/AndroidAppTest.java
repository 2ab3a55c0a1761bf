/*
 * Robolectric tests of the app's QR screen, its application class and ConfirmIDInfoUtil. open
 * stores a phone number in the userInfo preferences and starts the screen. qrText decodes the
 * drawn code with ZXing, so tests compare the encoded text rather than the image.
 */
package com.ixmebex.a_levelwallet;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.baidu.mapapi.SDKInitializer;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ixmebex.a_levelwallet.activity.IdCardFrame.ConfirmIDInfoUtil;
import com.ixmebex.a_levelwallet.activity.IdCardFrame.MyQRCordActivity;
import com.ixmebex.a_levelwallet.activity.bankCardFrame.DemoApplication;
import com.ixmebex.a_levelwallet.utils.DESUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The QR screen, its Back button, the application start and ConfirmIDInfoUtil, the application started by Robolectric from the manifest. */
@RunWith(RobolectricTestRunner.class)
public class AndroidAppTest {

    /**
     * The prefix the screen is expected to put before the stored number; tests compare it only
     * after DESUtil.encode.
     */
    static final String URL = "http://203.0.113.10:8080/AlevelWallet/getIDCardInfo?phoneNumber=";

    /** Opens the QR screen with USER_NAME stored (none if phone is null). */
    static MyQRCordActivity open(String phone) {
        if (phone != null) {
            // commit writes synchronously, so the value is in place before the activity is
            // created.
            RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", Context.MODE_PRIVATE)
                    .edit().putString("USER_NAME", phone).commit();
        }
        // setup drives the activity through create, start and resume, so its views and QR image
        // exist when this returns.
        return Robolectric.buildActivity(MyQRCordActivity.class).setup().get();
    }

    /** The text the screen's QR code holds, read back from the ImageView's bitmap. */
    static String qrText(MyQRCordActivity activity) throws Exception {
        ImageView image = activity.findViewById(R.id.myqrcode);
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        // Copies every pixel row by row with stride w, the layout RGBLuminanceSource expects;
        // decode throws if no QR code is found.
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(w, h, pixels)))).getText();
    }

    @Test
    public void a1QrCodeHoldsEncodedUrl() throws Exception {
        // Expects the encoded prefix plus the number; the second check confirms the plain query
        // text is not in the code.
        String text = qrText(open("13800138000"));
        assertEquals(DESUtil.encode(URL + "13800138000"), text);
        assertFalse(text.contains("phoneNumber"));
    }

    @Test
    public void a1NoUserNameGivesEmptyPhoneNumber() throws Exception {
        // With nothing stored the number part is empty, so the code holds just the encoded prefix.
        assertEquals(DESUtil.encode(URL), qrText(open(null)));
    }

    @Test
    public void a2BackFinishes() {
        MyQRCordActivity activity = open(null);
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.bt_back_qrcode).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void a3ApplicationInitializesMapSdk() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof DemoApplication);
        // Checks that the application object itself is the one SDKInitializer recorded.
        assertSame(RuntimeEnvironment.getApplication(), SDKInitializer.initializedWith);
    }

    @Test
    public void a4ConfirmIdInfo() {
        ConfirmIDInfoUtil util = new ConfirmIDInfoUtil();
        assertEquals("110101199001011234", util.confirm("110101199001011234"));
        assertTrue(util.isConfirm("110101199001011234"));
    }
}
