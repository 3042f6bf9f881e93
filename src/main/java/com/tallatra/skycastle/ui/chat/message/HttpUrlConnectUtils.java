/*
 * Uploads a local file to a signed URL with an HTTP PUT and reports the outcome through a
 * two-branch callback. upLoadFileByFile streams the file into the connection and checks the
 * status. On 200 it hands callBack1 the response body; on any other status it hands callBack2 the
 * body, and on any exception it hands callBack2 the exception message. The reading helpers turn
 * response streams into strings, and closeQuietly releases both streams in the finally block.
 */
package com.tallatra.skycastle.ui.chat.message;

import com.tallatra.skycastle.utilities.CallBack2T;
import com.tallatra.skycastle.utilities.Logger;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUrlConnectUtils {
    //超时时间
    private final static int CONNECT_TIMEOUT= 30000;
    /**
     * Milliseconds a read may block while waiting for response data.
     */
    private final static int READ_TIMEOUT=20000;
    /**
     * Only exact status 200 counts as success, so a 201 or 204 reply goes to callBack2.
     */
    private static final int SUCCESS = 200;

    public static void upLoadFileByFile(String singnedUrl,File file,CallBack2T<String,String> callBack) {

        // Without a callback the method returns before opening the file or the connection.
        if(callBack==null){
            Logger.e("httpCallback is Null");
            return;
        }
        FileInputStream inputStream = null;
        DataOutputStream dos = null;
        try {
            URL url=new URL(singnedUrl);
            inputStream = new FileInputStream(file);
            HttpURLConnection conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            conn.addRequestProperty("x-amz-acl", "public-read");
            conn.setConnectTimeout(CONNECT_TIMEOUT);
            conn.setReadTimeout(READ_TIMEOUT);
            // Must be set before getOutputStream, which otherwise throws instead of returning a
            // stream for the PUT body.
            conn.setDoOutput(true);
            conn.setRequestMethod("PUT");

            dos = new DataOutputStream(conn.getOutputStream());
            byte[] buffer = new byte[1024];
            int len = 0;
            // Copies in 1024-byte chunks, so a 2500-byte file is written as 1024, 1024, then 452
            // bytes.
            while ((len = inputStream.read(buffer)) != -1){
                dos.write(buffer,0,len);
            }
            dos.close();
            inputStream.close();
            // getResponseCode completes the request and blocks until the status line arrives or
            // the read timeout expires.
            if (conn.getResponseCode() == SUCCESS) {
                String data = readDataFromLength(conn.getInputStream(), conn.getContentLength());
                callBack.callBack1(data);
                return;
            }

            String data = readData(conn.getInputStream());
            callBack.callBack2(data);

        } catch (Exception e) {
            e.printStackTrace();
            callBack.callBack2(e.getMessage());
        } finally {
            // Runs even after an exception, releasing whichever streams were opened; null ones are
            // skipped.
            closeQuietly(dos);
            closeQuietly(inputStream);
        }
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static String readData(InputStream in) throws Exception {
        byte[] bt = toByteArray(in);
        return new String(bt, "UTF-8");
    }

    /**
     * Buffers the whole stream in memory and leaves closing the input to the caller.
     */
    public static byte[] toByteArray(InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        write(input, output);
        output.close();
        return output.toByteArray();
    }

    public static void write(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[4096];

        int len;
        while ((len = input.read(buffer)) != -1) {
            output.write(buffer, 0, len);
        }

    }

    /**
     * Ignores length and joins lines without their separators, so "a\nb" becomes "ab"; it decodes
     * with the platform default charset, not UTF-8.
     */
    private static String readDataFromLength(InputStream in,int length) throws Exception{
        InputStreamReader isr = new InputStreamReader(in);
        BufferedReader br = new BufferedReader(isr);
        String line;
        StringBuffer buffer = new StringBuffer();
        while ((line = br.readLine()) != null) {
            buffer.append(line);
        }
        String text = buffer.toString();
        br.close();
        isr.close();
        return text;
    }
}
