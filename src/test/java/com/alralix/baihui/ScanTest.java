/*
 * Robolectric tests of what MainActivity does with scanned codes. No camera is used. Instead,
 * deliver launches CustomScanActivity from the intent main started and sets the result ZXing's
 * CaptureManager would return for a decoded text. It then hands that result back to main and lets
 * a second of main-looper time pass. answered checks that exactly one toast followed. Some data is
 * read straight from the server: a coupon QR image, which is decoded with ZXing, product share
 * text and login sessions.
 */
package com.alralix.baihui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alralix.baihui.bean.ShopBean;
import com.alralix.baihui.ui.goods.GoodsDetailnewActivity;
import com.alralix.baihui.ui.main.MainActivity;
import com.alralix.baihui.ui.main.shop.ShopOrderActivity;
import com.alralix.baihui.ui.scan.CustomScanActivity;
import com.alralix.baihui.ui.welfare.GoodsDetailWelfareActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;

import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Scanning codes from the main screen and handling what they say. */
public class ScanTest extends AppTestCase {

    /**
     * Signed in as this account, the app redeems coupons of the shop used here.
     */
    private static final String MERCHANT = "13800000002";

    @Test
    public void merchantScansACustomersCouponAndRedeemsIt() throws Exception {
        String code = decodeQr(customerCouponQr("1"));
        // The QR image the server serves for coupon 1 must decode to "ShareCoupon:1", so the text
        // fed to the scanner below matches a real code.
        assertEquals("ShareCoupon:1", code);
        MainActivity main = openMain(MERCHANT);

        main.findViewById(R.id.iv_scan).performClick();
        Intent scan = shadowOf(main).getNextStartedActivity();
        assertEquals(CustomScanActivity.class.getName(), scan.getComponent().getClassName());
        CustomScanActivity scanner = launch(CustomScanActivity.class, scan);
        assertEquals("将商家二维码图片移到取景框内即可自动扫描",
                text(scanner.findViewById(com.google.zxing.client.android.R.id.zxing_status_view)));

        decoded(scanner, code);
        // Toasts are reset after the scanner closes, so only those caused by handling the result
        // are counted.
        ShadowToast.reset();
        shadowOf(main).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        answered("核销成功：湖畔茶舍到店券");
        // Asking the coupon endpoint again now returns a "used" message, confirming the redemption
        // reached the server.
        assertEquals("优惠券已使用", post("sharecoupon/erweima", "sessionid", session(PHONE), "id", "1")
                .get("message").getAsString());
    }

    @Test
    public void couponsAreRedeemedOnceAndOnlyByTheirOwnShop() throws Exception {
        MainActivity main = openMain(MERCHANT);
        scan(main, "ShareCoupon:1");
        answered("核销成功：湖畔茶舍到店券");
        // A second scan of the same coupon is refused.
        scan(main, "ShareCoupon:1");
        answered("该优惠券已使用");
        // Coupon 3 belongs to another shop, so this merchant may not redeem it.
        scan(main, "ShareCoupon:3");
        answered("您不是该优惠券的核销商家");

        scan(main, "AgentsCoupon:1-1");
        answered("核销成功：湖畔茶舍免费茶饮");
        scan(main, "AgentsCoupon:1-1");
        answered("该优惠券已使用");
    }

    @Test
    public void productCodesOpenTheProductOrTheShop() throws Exception {
        MainActivity main = openMain(PHONE);
        scan(main, "ProductDetail:106*1");
        Intent welfare = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsDetailWelfareActivity.class.getName(), welfare.getComponent().getClassName());
        // The text after the prefix is passed on unchanged as "obj", including the "*1".
        assertEquals("106*1", welfare.getStringExtra("obj"));

        scan(main, shareDescription("103"));
        // Share text is resolved before the product opens, so the test waits for the started
        // activity instead of taking it at once.
        waitFor("the product", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent goods = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsDetailnewActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("103", goods.getStringExtra("obj"));

        // A link is matched by its shop_id query value, which opens ShopOrderActivity for shop
        // "1".
        scan(main, "http://www.merchant-site.example/pay?shop_id=1&from=qr");
        Intent shop = shadowOf(main).getNextStartedActivity();
        assertEquals(ShopOrderActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("1", ((ShopBean) shop.getSerializableExtra("data")).getId());
    }

    @Test
    public void scanFromTheMeTabComesBackToTheMainScreen() throws Exception {
        MainActivity main = openMain(MERCHANT);
        ((RadioButton) ((ViewGroup) main.findViewById(R.id.tab_bar)).getChildAt(4)).setChecked(true);
        idle();
        main.findViewById(R.id.rl_bind_qrCode).performClick();
        Intent scan = shadowOf(main).getNextStartedActivity();
        assertEquals(CustomScanActivity.class.getName(), scan.getComponent().getClassName());
        deliver(main, scan, "ShareCoupon:1");
        answered("核销成功：湖畔茶舍到店券");
    }

    private MainActivity openMain(String phone) {
        // Camera and location permissions are granted before MainActivity starts.
        grant(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        signIn(phone);
        MainActivity main = launch(MainActivity.class);
        idle();
        // Activities started while main was coming up are dropped, so the next one read is the
        // scanner.
        dropStarted(main);
        return main;
    }

    /** The scan button, then the capture screen answering text as zxing does for a decoded code. */
    private static void scan(MainActivity main, String text) {
        main.findViewById(R.id.iv_scan).performClick();
        idle();
        deliver(main, shadowOf(main).getNextStartedActivity(), text);
    }

    /**
     * The scan intent must exist. The finished scanner's result code and intent are then passed to
     * main as the answer to that exact intent.
     */
    private static void deliver(MainActivity main, Intent scan, String text) {
        assertNotNull(scan);
        CustomScanActivity scanner = launch(CustomScanActivity.class, scan);
        decoded(scanner, text);
        ShadowToast.reset();
        shadowOf(main).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * The Result carries only the text and QR_CODE format, with no raw bytes or points.
     * CaptureManager.resultIntent builds the intent a real capture returns, and finish lets the
     * shadow expose it.
     */
    private static void decoded(Activity scanner, String text) {
        Result result = new Result(text, null, null, BarcodeFormat.QR_CODE);
        scanner.setResult(Activity.RESULT_OK, CaptureManager.resultIntent(new BarcodeResult(result, null), null));
        scanner.finish();
    }

    /** The scan was answered with text, and with nothing else. */
    private static void answered(String text) {
        waitForToast(text);
        settle(500);
        assertEquals(1, ShadowToast.shownToastCount());
    }

    /** The address of the QR image the coupon owner's app shows for one of their share coupons. */
    private String customerCouponQr(String id) throws Exception {
        // The coupon belongs to PHONE, so the customer's session is used and not the merchant's.
        return post("sharecoupon/erweima", "sessionid", session(PHONE), "id", id).get("url").getAsString();
    }

    /** The text a user copies when sharing a product. */
    private String shareDescription(String productId) throws Exception {
        return post("product/shareConfig", "product_id", productId).getAsJsonObject("data").get("describe").getAsString();
    }

    /**
     * Logs in through the API directly, separate from the app's own sign-in, and returns the
     * session id.
     */
    private String session(String phone) throws Exception {
        return post("member/loginByPwd", "mobile", phone, "password", PASSWORD)
                .getAsJsonObject("data").get("sessionid").getAsString();
    }

    private static String decodeQr(String url) throws Exception {
        BufferedImage image;
        try (InputStream in = new URL(url).openStream()) {
            image = ImageIO.read(in);
        }
        // Pixels are read row by row with a scan width equal to the image width, the layout
        // RGBLuminanceSource expects.
        int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
        RGBLuminanceSource source = new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels);
        // HybridBinarizer turns luminance into black and white, and QRCodeReader throws if no code
        // is found.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }
}
