/*
 * JavaScript bridge object whose openImage(urls, index) matches the call made by the image-click
 * script; its body is empty.
 */
package pelberex.epay.app.android.ui.custom;

import android.content.Context;
import android.webkit.JavascriptInterface;

public class ExternalInterface {
	private Context context;

	public ExternalInterface(Context context) {
		this.context = context;
	}
	
	@JavascriptInterface
	public void openImage(String[] imgUrls, int index) {
		//点击图片交互
	}

}
