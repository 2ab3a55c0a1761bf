/*
 * Shows the signed-in user's QR code. It reads the stored user name from the "userInfo"
 * preferences and puts it into a lookup URL as the phoneNumber query parameter. It then encodes
 * that URL with DESUtil and draws the result as a QR bitmap in the image view. The back button
 * only finishes the activity.
 */
package com.ixmebex.a_levelwallet.activity.IdCardFrame;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.ixmebex.a_levelwallet.R;
import com.ixmebex.a_levelwallet.utils.DESUtil;
import com.ixmebex.a_levelwallet.utils.QRCodeUtil;

public class MyQRCordActivity extends AppCompatActivity implements View.OnClickListener{

    // 声明界面上的按钮控件
    private Button qrbackbt;
    private SharedPreferences sp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_qrcord);
        // If USER_NAME is missing, the lookup returns an empty string, so the URL is still built,
        // with an empty phoneNumber.
        sp = getSharedPreferences("userInfo",MODE_PRIVATE);
        // A failure while encoding or drawing is only printed, so the screen still opens and the
        // back button below is still wired.
        try {
            String USER_NAME = sp.getString("USER_NAME","");
            String contentString = "phoneNumber="+USER_NAME;
            String QRCodeurl ="http://203.0.113.10:8080/AlevelWallet/getIDCardInfo?"+contentString;
            System.out.println("QRCodeurl:"+QRCodeurl);
            //加密
            String str= DESUtil.encode(QRCodeurl);
            System.out.println("QRCodeurl加密:"+str);
            ImageView qrimg = findViewById(R.id.myqrcode);
            // The QR code carries the DESUtil output, not the plain URL.
            Bitmap qrCodeBitmap = QRCodeUtil.createQRCode(str);
            qrimg.setImageBitmap(qrCodeBitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 获取页面上的控件对象
        qrbackbt = findViewById(R.id.bt_back_qrcode);

        // 为控件设置点击事件监听器
        qrbackbt.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        int view_id = view.getId();
        if(view_id == R.id.bt_back_qrcode){
            finish();
        }
    }
}
