/*
 * Exercises the create tab and the code info screen together. It composes content, decodes the QR
 * image shown, and shares it by e-mail and to Weibo. It also checks that CreateCodeDetailActivity
 * parses each content form back into its fields, prefills a contact and rejects a broken vCard.
 */
package cn.norrotia.barcode.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.norrotia.barcode.AppTest;
import cn.norrotia.barcode.R;
import cn.norrotia.barcode.e.WeiboTokenStore;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CreateTest extends AppTest {

    private CreateActivity createTab() {
        return (CreateActivity) tab(R.id.rbtn_create);
    }

    private static void type(View screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String field(CreateCodeDetailActivity info, int id) {
        return ((TextView) info.findViewById(id)).getText().toString();
    }

    /**
     * Opens the info screen straight from a code string, so parsing is tested without going
     * through the create tab.
     */
    private CreateCodeDetailActivity info(String code) {
        return open(CreateCodeDetailActivity.class, new Intent(app, CreateCodeDetailActivity.class).putExtra("code", code).putExtra("isShowCode", true));
    }

    @Test
    public void createUrlShowsQrImageOfComposedContentAndSharesPng() throws Exception {
        CreateActivity create = createTab();
        View root = create.getWindow().getDecorView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.in_create_text).getVisibility());
        create.typeGroup.check(R.id.create_type_url);
        assertEquals(View.GONE, root.findViewById(R.id.in_create_text).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.in_create_url).getVisibility());
        type(root, R.id.create_url_et, "http://c.example");
        root.findViewById(R.id.btn_create).performClick();
        CreateCodeDetailActivity qr = (CreateCodeDetailActivity) follow();

        Bitmap bitmap = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.create_code)).getDrawable()).getBitmap();
        // The buffer assumes a 500 by 500 bitmap, the same size named in the expected Weibo post.
        int[] pixels = new int[500 * 500];
        bitmap.getPixels(pixels, 0, 500, 0, 0, 500, 500);
        for (int i = 0; i < pixels.length; i++) {
            // Only alpha decides the colour: 0xff123456 turns black and 0x00ffffff turns white, so
            // opaque modules read as dark whatever their colour.
            pixels[i] = pixels[i] >>> 24 == 0xff ? 0xff000000 : 0xffffffff;
        }
        // The decoded text must equal the content CreateActivity composed, prefix included.
        assertEquals("urlto:http://c.example", new MultiFormatReader().decode(
                new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(500, 500, pixels)))).getText());

        qr.findViewById(R.id.btn_next).performClick();
        // Row 1 is e-mail; with an image, it yields an ACTION_SEND that carries the PNG.
        shadowOf(dialog()).clickOnItem(1);
        Intent send = next();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        // The stream URI points at the written PNG, so a non-empty file shows the compress step
        // wrote data.
        assertTrue(new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).length() > 0);

        // With a stored token, isAuthorized is true, so row 0 posts at once without authorizing.
        WeiboTokenStore.saveToken(app, "bound");
        qr.findViewById(R.id.btn_next).performClick();
        shadowOf(dialog()).clickOnItem(0);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // The post text is SUBJECT because an image share passes null text, and WeiboClient is
        // expected to record it in weibo_posts.txt.
        assertEquals("分享二维码 [图片 500x500]\n", file("weibo_posts.txt"));
    }

    @Test
    public void emptyMainFieldOpensNothing() {
        CreateActivity create = createTab();
        create.typeGroup.check(R.id.create_type_sms);
        // Only the body is filled, so the empty number makes composeContent return null.
        type(create.getWindow().getDecorView(), R.id.create_sms_et_2, "only text");
        create.findViewById(R.id.btn_create).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // A null from next() shows that no activity was started.
        assertNull(next());
    }

    @Test
    public void vcardComposedByCreateIsParsedBackIntoItsFields() {
        CreateActivity create = createTab();
        create.typeGroup.check(R.id.create_type_vcard);
        // Eight of the nine vCard fields are filled; the ninth, the note, stays empty.
        int[] ids = { R.id.create_vcard_et_1, R.id.create_vcard_et_2, R.id.create_vcard_et_3, R.id.create_vcard_et_4,
                R.id.create_vcard_et_5, R.id.create_vcard_et_6, R.id.create_vcard_et_7, R.id.create_vcard_et_8 };
        for (int i = 0; i < ids.length; i++) {
            type(create.getWindow().getDecorView(), ids[i], "v" + i);
        }
        create.findViewById(R.id.btn_create).performClick();
        // The composed code is taken from the started intent and opened directly, so the round
        // trip uses the exact text CreateButtonListener sent.
        CreateCodeDetailActivity info = info(next().getStringExtra("code"));
        assertEquals(View.VISIBLE, info.findViewById(R.id.in_create_vcard).getVisibility());
        for (int i = 0; i < ids.length; i++) {
            assertEquals("v" + i, field(info, ids[i]));
        }
        // A successful parse leaves the screen open, the counterpart of the broken vCard case
        // below.
        assertTrue(!info.isFinishing());
    }

    @Test
    public void codeInfoParsesEachKindAndInsertsContact() {
        assertEquals("http://u.example", field(info("urlto:http://u.example"), R.id.create_url_et));
        // The colon-separated parts go back into the fields in order.
        CreateCodeDetailActivity sms = info("smsto:10086:hi");
        assertEquals("10086", field(sms, R.id.create_sms_et_1));
        assertEquals("hi", field(sms, R.id.create_sms_et_2));
        CreateCodeDetailActivity mail = info("mailto:a@b.example:subject:body");
        assertEquals("a@b.example", field(mail, R.id.create_email_et_1));
        assertEquals("subject", field(mail, R.id.create_email_et_2));
        assertEquals("body", field(mail, R.id.create_email_et_3));
        assertEquals("plain", field(info("plain"), R.id.create_text_et));

        CreateCodeDetailActivity tel = info("tel:10086");
        assertEquals("10086", field(tel, R.id.create_tel_et));
        // The contact button of the tel form sends the parsed number as PHONE.
        tel.findViewById(R.id.btn_contact).performClick();
        Intent insert = next();
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals("10086", insert.getStringExtra(ContactsContract.Intents.Insert.PHONE));
    }

    @Test
    public void vcardMissingLineToastsAndCloses() {
        // This vCard lacks ORG and the lines after TITLE, so parsing fails with one toast and the
        // screen finishes.
        CreateCodeDetailActivity info = info("BEGIN:VCARD\nVERSION:3.0\nN:x\nTITLE:y\nEND:VCARD");
        assertEquals("对不起,二维码格式不正确。", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(info.isFinishing());
    }
}
