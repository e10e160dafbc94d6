/*
 * Streams an XML list of apps from a URL through a pull parser and builds AppInfo entries from app
 * elements: each entry's image is downloaded as a bitmap, and its name and url are read as text.
 * Finished entries are appended to the static MainActivity.appList, which is created fresh when
 * the apps start tag appears, so that tag must come before any app tag. currentApp carries one
 * entry from its start tag to its end tag. Parsing stops at the closing apps tag or the end of the
 * document. Failures are logged rather than thrown, so callers never see an exception from a
 * parse.
 */
package com.dorrobex.eraser.background.copy.paste.photo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public final class AppsXmlParser
{
	private    XmlPullParserFactory factory;
  	private    XmlPullParser        parser;
	private    URL                  url;
  	private    URLConnection        connection;
  	private    InputStreamReader    reader;
  	private    int                  eventType;
    private    String               tagName;
    /**
     * Set by the closing apps tag, so nothing after it in the stream is read.
     */
    private    boolean              done ;
    /**
     * The entry being filled between an app start tag and its end tag; null before the first app
     * and after each one is added.
     */
    private    AppInfo              currentApp;

    private String imageTag ,nameTag,urlTag,appTag,appsTag;

    public AppsXmlParser(){
    	done = false;
    }

	/**
	 * Blocks on the network for the whole document plus one download per image tag, so it must run
	 * off the UI thread; LoadAppsTask calls it from doInBackground.
	 */
	public final void parseXmlData(String address)
	{
		try {
			appsTag = "apps";
			appTag = "app";
			imageTag = "image";
			nameTag = "name";
			urlTag = "url";

			Log.i("Parsing:", "Connecting to website");

			factory = XmlPullParserFactory.newInstance();
		    factory.setNamespaceAware(true);
		    parser  = factory.newPullParser();
		    url        = new URL(address);
		    connection = url.openConnection();

		    connection.setUseCaches(false);
		    // Only connecting is limited, to 30000 ms (30 s); reads keep the connection's default
		    // timeout.
		    connection.setConnectTimeout(30000);

		    reader = new InputStreamReader(connection.getInputStream());
		    parser.setInput(reader);

	        Log.i("Parsing:", "start parsing");
	        eventType = parser.getEventType();
	        // One event per pass: each branch handles the current event, then parser.next() at the
	        // bottom advances.
	        while (eventType != XmlPullParser.END_DOCUMENT && !done){

		          switch (eventType){

		               case XmlPullParser.START_TAG:

		                   try{

		                      tagName = parser.getName();
		                      // Names compare case-insensitively, so App or APPS match as well.
		                      if (tagName.equalsIgnoreCase(appsTag))
		                           MainActivity.appList = new ArrayList<AppInfo>();
		                      else if (tagName.equalsIgnoreCase(appTag))
		                           currentApp = new AppInfo();
		                      else if (tagName.equalsIgnoreCase(imageTag)){
		                            // nextText returns the element's text and leaves the parser on
		                            // that element's end tag; the text is used as an image URL and
		                            // fetched synchronously, giving null if the download or
		                            // decoding fails.
		                            currentApp.setImage(downloadBitmap(parser.nextText()));
		                      }
		                      else if (tagName.equalsIgnoreCase(nameTag))
		                    	   currentApp.setAppName(parser.nextText());
		                      else if (tagName.equalsIgnoreCase(urlTag))
		                            currentApp.setAppUrl(parser.nextText());

		                   }
		                   catch (Exception e){
		                      // On failure the same tag dispatch runs again with fallbacks: an
		                      // image tag gets a null bitmap, name and url call nextText again,
		                      // and the apps case leaves the switch early.
		                      if (tagName.equalsIgnoreCase(appsTag)) {
		                    	  MainActivity.appList = new ArrayList<AppInfo>();
		                    	  break;
		                      }
		                      else if (tagName.equalsIgnoreCase(appTag))
		                    	  currentApp = new AppInfo();
		                      else if (tagName.equalsIgnoreCase(imageTag))
		                           currentApp.setImage(null);
		                      else if (tagName.equalsIgnoreCase(nameTag))
		                    	  currentApp.setAppName(parser.nextText());
		                      else if (tagName.equalsIgnoreCase(urlTag))
		                           currentApp.setAppUrl(parser.nextText());
		                      Log.e("Exception in parsing data",e.getMessage());
		                   }

		                   break;

		               case XmlPullParser.END_TAG:

	                       // An end tag without a name keeps the previous tagName.
	                       if (parser.getName()!=null)
		                      tagName = parser.getName();

		                   // Closing app adds the finished entry to the list and clears currentApp
		                   // for the next one.
		                   if (tagName.equalsIgnoreCase(appTag))
		                   {
		                	   MainActivity.appList.add(currentApp);
		                       currentApp = null;
		                       Log.i("Parsing:",MainActivity.appList.size()+"");
		                   }
		                   else if (tagName.equalsIgnoreCase(appsTag)){
		                	   // Closing apps ends the loop before the next event is handled.
		                	   done = true;
		                   }
		                   break;

		               default:
		                   break;

		          }
		          // Because nextText already moved to the end tag of image, name and url, this
		          // next() steps past it, so the END_TAG case only ever sees app and apps.
		          eventType = parser.next();
	        }

	        Log.i("Parsing:", "end parsing");
	        Log.i("List size:",MainActivity.appList.size()+"");

		} catch (Exception e) {
	        // Every failure, including a bad address or an unreachable host, ends here and is only
	        // logged.
	        Log.i("Parsing:", "exception in parsing");
			Log.e("in XMLDataParse",e.getMessage());
		} finally {
			try {
				// Runs whether parsing finished or failed, so the reader is closed in both cases.
				if (reader != null) reader.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

  	/**
  	 * Fetches the URL over HTTP and decodes the stream into a bitmap; returns null when any I/O
  	 * step throws or when BitmapFactory cannot decode the data.
  	 */
  	private static Bitmap downloadBitmap(String url){

	    Bitmap bitmap = null;

	    try {

			final URL aURL = new URL(url);
			final HttpURLConnection connection = (HttpURLConnection) aURL.openConnection();

			connection.setDoInput(true);
			connection.connect();
			final InputStream inStream = connection.getInputStream();
			bitmap = BitmapFactory.decodeStream(inStream);
			inStream.close();
			connection.disconnect();

	    	return bitmap;

	    } catch (IOException e) {
	      e.printStackTrace();
	    }
	    return null;
	}

}
