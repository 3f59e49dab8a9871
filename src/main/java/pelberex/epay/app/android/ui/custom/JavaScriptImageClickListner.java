/*
 * Builds a javascript: URL for a WebView. The script gathers every img src and makes each image,
 * when tapped, call window.imagelistner.openImage with all the URLs and the tapped image's index.
 */
package pelberex.epay.app.android.ui.custom;

public class JavaScriptImageClickListner {

	/**
	 * 遍历图片,添加监听
	 */
	public static String addImageClickListner() {
		return "javascript:(function()"
				+ "{"
				+ "var objs = document.getElementsByTagName(\"img\"); "
                + "var url= new Array();"
				+ "for(var i=0;i<objs.length;i++)  "
				+ "{ "
                + "url[i] = objs[i].src;"
				+ "}"
				+ "for(var i=0;i<objs.length;i++)  "
				+ "{"
				+ "    objs[i].onclick=function() "
				+ "{ "
				+ "for(var j=0;j<url.length;j++)  "
				+ "{ "
				+ "if(this.src == url[j]){"
				+ "window.imagelistner.openImage(url,j);break;"
				+ "}"
				+ "}"
				+ "}"
				+ "}"
				+ "})()";
	}
}
