/*
 * Fetches a URL with GET and returns the body as one string. It asks for gzip and unwraps the body
 * when the response says it is gzip. The body is decoded as UTF-8 and read line by line, so line
 * breaks are dropped. An IOException or OutOfMemoryError yields null, and the streams and
 * connection are closed in finally.
 */
package com.selvonia.pwp.vo;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPInputStream;

/**
 * @Description:包含一个通过GET方法请求服务器数据，并返回String内容的方法。
 * 返回String后可以再我们想要的地方自行封装。（该方法未封装网络可用性判断） 
 */
public class HttpUtils {
	
	public static String getZipContent(String strUrl,int connectTimeout, int readTimeout,Context context) {
        HttpURLConnection conn = null;
        InputStream in = null;
    	InputStreamReader isr = null;
    	GZIPInputStream gzipInputStream = null;
    	BufferedReader bufferedReader = null;
    	try{
    		StringBuilder sb = new StringBuilder();
            URL url = new URL(strUrl);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestProperty("Accept-Encoding", "gzip");  
            conn.setConnectTimeout(connectTimeout);
            conn.setReadTimeout(readTimeout);
            conn.connect();
            in = conn.getInputStream();
            // Only a header of exactly "gzip" triggers decompression; a missing or different
            // header reads the stream as plain text.
            if(conn.getHeaderField("Content-Encoding")!=null&&conn.getHeaderField("Content-Encoding").equals("gzip")){
                gzipInputStream = new GZIPInputStream(in);
                isr = new InputStreamReader(gzipInputStream,"utf-8");
            }else{
            	isr = new InputStreamReader(in,"utf-8");
            }
            bufferedReader = new BufferedReader(isr);
            String line;
            // Lines are joined without separators, so a body of "a\nb" comes back as "ab".
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }
            return sb.toString();
        } catch (IOException e) {
        	e.printStackTrace();
        	// Null marks failure; DataFetcher treats it like an empty reply and retries once.
        	return null;
        } catch (OutOfMemoryError e){
        	e.printStackTrace();
        	return null;
        } finally {
        	try {
                // Closes from the outermost reader inward, then disconnects; any error while
                // closing is only printed and does not change the returned value.
                if (bufferedReader != null) {
                	bufferedReader.close();
                }
                if (gzipInputStream != null) {
                	gzipInputStream.close();
                }
                if (isr != null) {
                	isr.close();
                }
                if (in != null) {
                	in.close();
                }
                if (conn != null) {
                	conn.disconnect();
                }
        	} catch (Exception e) {
        		e.printStackTrace();
        	}
        }
    }
}
