package com.google.zxing.client.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import cn.norrotia.barcode.R;
import cn.norrotia.barcode.db.HistoryDao;
import cn.norrotia.barcode.model.BarcodeType;
import cn.norrotia.barcode.ui.ResultInfoActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResultType;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.common.HybridBinarizer;

import java.io.File;

/**
 * Stand-in for the camera scanner (the camera is a device that isn't here). It takes its frame from
 * the picture frame.png in the app's files folder, decodes it with zxing core and hands the result
 * on as the scanner does: the content goes into history once, and ResultInfoActivity shows it.
 */
public class CaptureActivity extends Activity {
	public static final String FRAME_FILE = "frame.png";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView hint = new TextView(this);
		hint.setText(R.string.scan_hint);
		setContentView(hint);
		File frame = new File(getFilesDir(), FRAME_FILE);
		Bitmap picture = frame.exists() ? BitmapFactory.decodeFile(frame.getPath()) : null;
		Result result = picture == null ? null : decode(picture);
		if (picture == null) {
			Toast.makeText(this, "没有可扫描的画面", Toast.LENGTH_SHORT).show();
		} else if (result == null) {
			Toast.makeText(this, "画面中没有找到二维码", Toast.LENGTH_SHORT).show();
		} else {
			handleDecode(result);
		}
		finish();
	}

	private static Result decode(Bitmap picture) {
		int width = picture.getWidth();
		int height = picture.getHeight();
		int[] pixels = new int[width * height];
		picture.getPixels(pixels, 0, width, 0, 0, width, height);
		// The camera sees the picture on white paper: transparent pixels count as white.
		for (int i = 0; i < pixels.length; i++) {
			int alpha = pixels[i] >>> 24;
			int red = ((pixels[i] >> 16 & 0xff) * alpha + 0xff * (0xff - alpha)) / 0xff;
			int green = ((pixels[i] >> 8 & 0xff) * alpha + 0xff * (0xff - alpha)) / 0xff;
			int blue = ((pixels[i] & 0xff) * alpha + 0xff * (0xff - alpha)) / 0xff;
			pixels[i] = 0xff000000 | red << 16 | green << 8 | blue;
		}
		try {
			return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
		} catch (NotFoundException e) {
			return null;
		}
	}

	private void handleDecode(Result result) {
		String content = result.getText();
		boolean url = ResultParser.parseResult(result).getType() == ParsedResultType.URI;
		HistoryDao dao = new HistoryDao(this);
		if (!dao.existsByCode(content)) {
			dao.insert(url ? BarcodeType.TYPE_URL : BarcodeType.TYPE_TEXT, content, false);
		}
		startActivity(new Intent(this, ResultInfoActivity.class)
				.putExtra("result_title", getString(url ? R.string.type_url : R.string.type_text))
				.putExtra("result_content", content));
	}
}
