/*
 * Checks the scan path end to end. frame() writes a 200 by 200 PNG of a QR code into the files
 * folder. The barcode button in MainActivity starts CaptureActivity, which reads that picture and
 * decodes it in onCreate. It stores content not yet in history, opens the result page, and
 * finishes. The tests cover a link, plain text, a repeated scan, a missing picture and a picture
 * with no code.
 */
package cn.norrotia.barcode.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import cn.norrotia.barcode.AppTest;
import cn.norrotia.barcode.R;
import cn.norrotia.barcode.db.HistoryDao;
import cn.norrotia.barcode.model.BarcodeType;
import cn.norrotia.barcode.model.HistoryItem;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ScanTest extends AppTest {

    /** Puts a picture of the QR code of content (or a blank one for null) where the camera stand-in looks. */
    private void frame(String content) throws Exception {
        // Set matrix bits are drawn black (0) and the rest white; a fresh BitMatrix(200) has no
        // bits set, so null gives an all-white picture.
        BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        BitMatrix matrix = content == null ? new BitMatrix(200) : new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 200, 200);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xffffff);
            }
        }
        // The file name matches CaptureActivity.FRAME_FILE, the place the scanner reads from.
        ImageIO.write(image, "png", new File(app.getFilesDir(), "frame.png"));
    }

    private Activity scan() {
        MainActivity main = open(MainActivity.class, null);
        main.findViewById(R.id.btn_barcode).performClick();
        // CaptureActivity does all its work in onCreate and calls finish(), so the followed
        // activity is already finishing.
        Activity capture = follow();
        assertTrue(capture.isFinishing());
        return capture;
    }

    @Test
    public void scanSavesContentOnceAndShowsResult() throws Exception {
        frame("http://example.com/a");
        scan();
        // The second follow() yields the result page that handleDecode started.
        Activity result = follow();
        assertEquals("超链接", ((TextView) result.findViewById(R.id.scan_result_title)).getText().toString());
        TextView uri = (TextView) result.findViewById(R.id.result_content_uri);
        // A URL is shown in the URI view, and the plain text view is hidden.
        assertEquals(View.VISIBLE, uri.getVisibility());
        assertEquals("http://example.com/a", uri.getText().toString());
        assertEquals(View.GONE, result.findViewById(R.id.result_content_text).getVisibility());

        // Scanning the same link again adds nothing because existsByCode is true. After hello is
        // scanned, history holds 2 rows, typed URL and TEXT by zxing's result parser.
        scan();
        frame("hello");
        scan();
        assertEquals(2, new HistoryDao(app).findAll().size());
        assertEquals(BarcodeType.TYPE_URL, type("example"));
        assertEquals(BarcodeType.TYPE_TEXT, type("hello"));
    }

    private BarcodeType type(String code) {
        return ((HistoryItem) new HistoryDao(app).searchByCode(code).get(0)).getType();
    }

    @Test
    public void noPictureOrNoCodeSavesNothing() throws Exception {
        // With no frame file the scanner toasts that there is no picture, and a blank frame
        // decodes to nothing and toasts that no code was found. Neither case saves a row or starts
        // the result page.
        scan();
        assertEquals("没有可扫描的画面", ShadowToast.getTextOfLatestToast());
        frame(null);
        scan();
        assertEquals("画面中没有找到二维码", ShadowToast.getTextOfLatestToast());
        assertEquals(0, new HistoryDao(app).findAll().size());
        assertEquals(null, next());
    }
}
