/*
 * Sends a text message by posting the recipient and message as form fields over HTTPS to a web
 * service, then returns the text of the first code element in its reply, or null when the HTTP
 * call throws.
 */
package fixin;

import java.io.IOException;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.httpclient.methods.PostMethod;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class Fixin {
	public static String sendMsg(String to,String msg){
		String re=null;
		HttpClient client = new HttpClient();
		// Host and port come from the fixin.host and fixin.port system properties when set,
		// otherwise from the defaults given here.
		client.getHostConfiguration().setHost(System.getProperty("fixin.host", "106.ihuyi.cn"), Integer.getInteger("fixin.port", 443), "https");
		PostMethod post = new PostMethod("/webservice/sms.php?method=Submit");
		post.addRequestHeader("Content-Type", "application/x-www-form-urlencoded;charset=utf-8");    
        NameValuePair[] op = new NameValuePair[]{
        new NameValuePair("account","YOUR_ACCOUNT"),
        new NameValuePair("password","YOUR_PASSWORD"),
        new NameValuePair("mobile",to),
        new NameValuePair("content",msg)};
        // The pairs are sent as a URL-encoded form body, matching the Content-Type header set
        // above.
        post.setRequestBody(op);
		try {
			client.executeMethod(post);
	        String result = post.getResponseBodyAsString();
	        // the service answers with XML; the result code is in the <code> element
	        Document doc=Jsoup.parse(result);
	        Elements r=doc.select("code");
	        // Only the first matching element is read.
	        re=r.get(0).text();
		} catch (HttpException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Reached after either catch as well, so the connection is released whether or not the
		// request succeeded.
		post.releaseConnection();
		return re;
	}
}
