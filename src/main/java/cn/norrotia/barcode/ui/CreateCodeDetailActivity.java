/*
 * Shows the text passed in the "code" extra in one of two modes, chosen by the "isShowCode" extra.
 * In display mode, detectType classifies the text by its prefix and parseContent strips that
 * prefix and splits the rest into fields. showResult then fills a read-only form for that type,
 * and it closes the screen with a toast if a vCard does not match the expected line layout. In
 * generate mode, generateQrCode draws the same text as a 500 by 500 QR bitmap. The share button
 * shares either the raw text or that bitmap, depending on the mode.
 */
package cn.norrotia.barcode.ui;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import cn.norrotia.barcode.R;
import cn.norrotia.barcode.d.ShareDialogs;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class CreateCodeDetailActivity extends BaseActivity {

    /**
     * Tag passed to the logger when the text to encode is logged.
     */
    private static final String TAG = CreateCodeDetailActivity.class
            .getSimpleName();
    private ImageView resultImage;
    /**
     * Rendered QR image, set only by generateQrCode and handed to the image share dialog.
     */
    private Bitmap qrBitmap;
    /**
     * Raw code text, set only by loadFromIntent and used for text sharing in display mode.
     */
    private String codeText;
    /**
     * Mode read from the "isShowCode" extra: true shows parsed fields and false draws a QR image;
     * initData and onNextClick both branch on it.
     */
    private boolean showCode;

    /**
     * Strips the prefix for the type and returns a String for text, url and tel, or a String array
     * for sms, email and vcard; showResult casts the result back by the same type. Each length
     * guard equals its prefix length, so when the type came from detectType the prefix is always
     * present. Null content is typed "text" by detectType and comes back unchanged.
     */
    private Object parseContent(String type, String content) {
        int length = content == null ? 0 : content.length();
        if (type.equals("url")) {
            if (length >= 6) {
                // Drops the 6-character "urlto:" prefix, so "urlto:example.org" becomes
                // "example.org".
                content = content.substring(6);
            }
        } else if (type.equals("tel")) {
            if (length >= 4) {
                // Drops "tel:", so "tel:12345" becomes "12345".
                content = content.substring(4);
            }
        } else if (type.equals("sms")) {
            if (length >= 6) {
                content = content.substring(6);
                // A limit of 2 splits only at the first colon, so "smsto:123:hi:there" gives
                // number "123" and body "hi:there"; with no colon the array has one element.
                return content.split(":", 2);
            }
        } else if (type.equals("email")) {
            if (length >= 7) {
                content = content.substring(7);
                return content.split(":", 3);
            }
        } else if (type.equals("vcard")) {
            if (length >= 11) {
                content = content.substring(11);
                // Splits whatever follows the 11-character "BEGIN:VCARD" marker into lines;
                // showResult reads fields at fixed indexes of this array.
                return content.split("\n");
            }
        }
        return content;
    }

    /**
     * Maps the text to a type key by prefix, checked in this order; null or an unknown prefix
     * falls back to "text". These keys are the ones parseContent and showResult compare against.
     */
    private String detectType(String text) {
        if (text != null) {
            if (text.startsWith("urlto:")) {
                return "url";
            } else if (text.startsWith("tel:")) {
                return "tel";
            } else if (text.startsWith("smsto:")) {
                return "sms";
            } else if (text.startsWith("mailto:")) {
                return "email";
            } else if (text.startsWith("BEGIN:VCARD")) {
                return "vcard";
            }
        }
        return "text";
    }

    /**
     * Makes a field display-only: disabled so it cannot be edited, set to 64 pixels tall and
     * recolored. Null views are skipped.
     */
    private void styleReadOnly(EditText et) {
        if (et != null) {
            et.setEnabled(false);
            et.setHeight(64);
            et.setTextColor(getResources()
                    .getColor(R.color.caputure_result_text));
        }
    }

    /**
     * Looks up every form and editor, makes all editors read-only, then shows only the form for
     * the type and fills it from content. Content must have the shape parseContent returns for
     * that type, or the casts fail.
     */
    private void showResult(String type, Object content) {
        View textForm = findViewById(R.id.in_create_text);
        View urlForm = findViewById(R.id.in_create_url);
        View telForm = findViewById(R.id.in_create_tel);
        View smsForm = findViewById(R.id.in_create_sms);
        View emailForm = findViewById(R.id.in_create_email);
        View vcardForm = findViewById(R.id.in_create_vcard);
        EditText text = (EditText) findViewById(R.id.create_text_et);
        EditText url = (EditText) findViewById(R.id.create_url_et);
        EditText tel = (EditText) findViewById(R.id.create_tel_et);
        EditText sms1 = (EditText) findViewById(R.id.create_sms_et_1);
        EditText sms2 = (EditText) findViewById(R.id.create_sms_et_2);
        EditText email1 = (EditText) findViewById(R.id.create_email_et_1);
        EditText email2 = (EditText) findViewById(R.id.create_email_et_2);
        EditText email3 = (EditText) findViewById(R.id.create_email_et_3);
        EditText vcard1 = (EditText) findViewById(R.id.create_vcard_et_1);
        EditText vcard2 = (EditText) findViewById(R.id.create_vcard_et_2);
        EditText vcard3 = (EditText) findViewById(R.id.create_vcard_et_3);
        EditText vcard4 = (EditText) findViewById(R.id.create_vcard_et_4);
        EditText vcard5 = (EditText) findViewById(R.id.create_vcard_et_5);
        EditText vcard6 = (EditText) findViewById(R.id.create_vcard_et_6);
        EditText vcard7 = (EditText) findViewById(R.id.create_vcard_et_7);
        EditText vcard8 = (EditText) findViewById(R.id.create_vcard_et_8);
        EditText vcard9 = (EditText) findViewById(R.id.create_vcard_et_9);
        styleReadOnly(text);
        styleReadOnly(url);
        styleReadOnly(tel);
        styleReadOnly(sms1);
        styleReadOnly(sms2);
        styleReadOnly(email1);
        styleReadOnly(email2);
        styleReadOnly(email3);
        styleReadOnly(vcard1);
        styleReadOnly(vcard2);
        styleReadOnly(vcard3);
        styleReadOnly(vcard4);
        styleReadOnly(vcard5);
        styleReadOnly(vcard6);
        styleReadOnly(vcard7);
        styleReadOnly(vcard8);
        styleReadOnly(vcard9);

        if (type.equals("text")) {
            textForm.setVisibility(View.VISIBLE);
            text.setText((String) content);
        } else if (type.equals("url")) {
            urlForm.setVisibility(View.VISIBLE);
            url.setText((String) content);
        } else if (type.equals("tel")) {
            telForm.setVisibility(View.VISIBLE);
            // Only the phone form wires this button, and its listener gets the tel editor so it
            // can read the shown number.
            Button insert = (Button) findViewById(R.id.btn_contact);
            insert.setBackgroundDrawable(null);
            insert.setBackgroundResource(R.drawable.btn_contact_insert_seletor);
            insert.setOnClickListener(new ContactInsertClickListener(this, tel));
            tel.setText((String) content);
        } else if (type.equals("sms")) {
            smsForm.setVisibility(View.VISIBLE);
            String[] strings = (String[]) content;
            sms1.setText(strings[0]);
            // The split always yields at least one element, so index 0 is always present and the
            // body falls back to empty text.
            sms2.setText(strings.length > 1 ? strings[1] : "");
        } else if (type.equals("email")) {
            emailForm.setVisibility(View.VISIBLE);
            String[] strings = (String[]) content;
            email1.setText(strings[0]);
            email2.setText(strings.length > 1 ? strings[1] : "");
            email3.setText(strings.length > 2 ? strings[2] : "");
        } else if (type.equals("vcard")) {
            vcardForm.setVisibility(View.VISIBLE);
            String[] strings = (String[]) content;
            // Fields are read up to index 9, so fewer than 10 lines is rejected. Any rejection
            // shows the toast and returns before the share buttons are set up.
            if (strings.length < 10) {
                showInvalidAndFinish();
                return;
            }
            // Each line must start with its exact property name, and the name's length is the
            // substring offset: "N:" 2, "ORG:" 4, "TITLE:" 6, both TEL names 15, "ADR;WORK:" 9,
            // "EMAIL;PREF;INTERNET:" 20 and "URL:" 4.
            if (strings[2] != null && strings[2].startsWith("N:")) {
                vcard1.setText(strings[2].substring(2));
            } else {
                showInvalidAndFinish();
                return;
            }
            if (strings[3] != null && strings[3].startsWith("ORG:")) {
                vcard2.setText(strings[3].substring(4));
            } else {
                showInvalidAndFinish();
                return;
            }
            if (strings[4] != null && strings[4].startsWith("TITLE:")) {
                vcard3.setText(strings[4].substring(6));
            } else {
                showInvalidAndFinish();
                return;
            }
            if (strings[5] != null && strings[5].length() >= 15
                    && strings[5].startsWith("TEL;WORK;VOICE:")) {
                vcard4.setText(strings[5].substring(15));
            } else {
                showInvalidAndFinish();
                return;
            }
            if (strings[6] != null && strings[6].startsWith("TEL;CELL;VOICE:")) {
                vcard5.setText(strings[6].substring(15));
            } else {
                showInvalidAndFinish();
                return;
            }
            if (strings[7] != null && strings[7].startsWith("ADR;WORK:")) {
                vcard6.setText(strings[7].substring(9));
            } else {
                showInvalidAndFinish();
                return;
            }
            if (strings[8] != null
                    && strings[8].startsWith("EMAIL;PREF;INTERNET:")) {
                vcard7.setText(strings[8].substring(20));
            } else {
                showInvalidAndFinish();
                return;
            }
            if (strings[9] != null && strings[9].startsWith("URL:")) {
                vcard8.setText(strings[9].substring(4));
            } else {
                showInvalidAndFinish();
                return;
            }
        }
        // Reached for every type except a rejected vCard; it repeats the back and share labels set
        // in initData.
        prevButton.setVisibility(View.VISIBLE);
        prevButton.setText(R.string.back);
        nextButton.setVisibility(View.VISIBLE);
        nextButton.setText(R.string.share);
    }

    /**
     * Reads the "code" extra and passes it through detectType, parseContent and showResult in that
     * order, keeping the raw text for sharing.
     */
    private void loadFromIntent() {
        codeText = getIntent().getStringExtra("code");
        String type = detectType(codeText);
        showResult(type, parseContent(type, codeText));
    }

    /**
     * The toast says the QR code format is not valid, and finishing closes the screen even though
     * part of the form was already filled.
     */
    private void showInvalidAndFinish() {
        Toast.makeText(this, "对不起,二维码格式不正确。", Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Encodes the "code" extra as a QR matrix with a UTF-8 character set hint, then copies it into
     * a bitmap pixel by pixel. An empty or null extra leaves the image and qrBitmap unset. An
     * encoding failure is only printed and also leaves them unchanged.
     */
    private void generateQrCode() {
        try {
            QRCodeWriter writer = new QRCodeWriter();
            String content = getIntent().getStringExtra("code");
            com.base.util.log.Logger.log(TAG, "生成的文本：" + content);
            if (!TextUtils.isEmpty(content)) {
                writer.encode(content, BarcodeFormat.QR_CODE, 500, 500);
                Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
                hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
                BitMatrix bitMatrix = new QRCodeWriter().encode(content,
                        BarcodeFormat.QR_CODE, 500, 500, hints);
                // Must match the size requested from the encoder, because bitMatrix.get is read
                // for every x and y in this range.
                int width = 500;
                int height = 500;
                // Row-major buffer of 500 × 500 = 250000 ARGB values; pixel (x=3, y=2) lands at
                // index 2 × 500 + 3 = 1003.
                int[] pixels = new int[width * height];
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        if (bitMatrix.get(x, y)) {
                            // Set modules are opaque black; unset ones have alpha 0, so the
                            // background is transparent rather than white.
                            pixels[y * width + x] = 0xff000000;
                        } else {
                            pixels[y * width + x] = 0x00ffffff;
                        }
                    }
                }
                qrBitmap = Bitmap.createBitmap(width, height,
                        Bitmap.Config.ARGB_8888);
                // The stride equals the width because the buffer has no padding between rows.
                qrBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
                resultImage.setImageBitmap(qrBitmap);
            }
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.create_code_detail;
    }

    @Override
    protected void initViews() {
        // Must be assigned before initData, which either hides this image or fills it.
        resultImage = (ImageView) findViewById(R.id.create_code);

    }

    @Override
    protected void initData() {
        titleView.setText(R.string.qrcode_detail);
        prevButton.setText(R.string.back);
        prevButton.setVisibility(View.VISIBLE);
        nextButton.setText(R.string.share);
        nextButton.setVisibility(View.VISIBLE);

        // Defaults to false, so a caller that omits the extra gets the generated QR image.
        showCode = getIntent().getBooleanExtra("isShowCode", false);
        if (showCode) {
            resultImage.setVisibility(View.GONE);
            // An optional "title" extra replaces the default code info title.
            String s = getIntent().getStringExtra("title");
            if (s != null) {
                titleView.setText(s);
            } else {
                titleView.setText(R.string.code_info);
            }
            loadFromIntent();
        } else {
            resultImage.setVisibility(View.VISIBLE);
            generateQrCode();
        }
    }

    @Override
    protected void bindListeners() {
    }

    @Override
    protected void onNextClick() {
        // Shares codeText in display mode and qrBitmap in generate mode, which is the value each
        // mode sets.
        if (showCode) {
            ShareDialogs.showTextShareDialog(
                    this, codeText);
        } else {
            ShareDialogs.showImageShareDialog(
                    this, qrBitmap);
        }
    }

}
