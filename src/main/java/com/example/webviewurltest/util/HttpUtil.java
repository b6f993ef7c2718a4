/*
 * Fetches image bytes from three server endpoints by POSTing form data and buffering the whole
 * response in memory. Each public method follows the same order: getConnect builds the URL from
 * the shared base address, setMethodAndHeader configures the request before connect, any
 * parameters go to the output stream, and only then is the response read. getShareImgData inlines
 * the write and read steps that the other two share through setParameter and getBytes. Checked I/O
 * failures are printed and rethrown as IllegalStateException. Failures of connect and of closing
 * the response stream are only printed.
 */
package com.example.webviewurltest.util;

import com.example.webviewurltest.consts.GlobalConstant;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;

public class HttpUtil {

    public static byte[] getShareImgData(String type, Integer pk) {
    	HttpURLConnection urlConn = getConnect("wxShare/getJpgData.do");
        setMethodAndHeader(urlConn, "POST", "application/x-www-form-urlencoded");
        // A failed connect is only printed, so any error surfaces later from the stream calls
        // below.
        try {
            urlConn.connect();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 写数据
        DataOutputStream dos;
        try {
            dos = new DataOutputStream(urlConn.getOutputStream());
        } catch (IOException e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        }
        String param;
        try {
            // Only type is percent-encoded, as GB2312, and pk is appended as is. For type "a b"
            // and pk 7 the body is type=a+b&id=7, and a null pk gives id=null.
            param = "type=" + URLEncoder.encode(type, "gb2312") + "&id=" + pk;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        }
        try {
            // writeBytes keeps only the low byte of each char, which loses nothing here because
            // the encoded body is plain ASCII.
            dos.writeBytes(param);
        } catch (IOException e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        } finally {
            try {
                dos.flush();
                dos.close();
            } catch (IOException e) {
                e.printStackTrace();
                throw new IllegalStateException(e);
            }
        }
        InputStream in;
        // The response is requested only after the body stream has been flushed and closed, so the
        // full body is written before the reply is read.
        try {
            in = urlConn.getInputStream();
        } catch (IOException e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        }
        if (in == null) {
            throw new IllegalStateException("获取请求输入流失败");
        }
        BufferedInputStream bis = new BufferedInputStream(in);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int cnt;
        try {
            // Copies in chunks of up to 1024 bytes until read returns -1. A 2500-byte image could
            // arrive as 1024, 1024 and 452, so no length header is needed.
            while ((cnt = bis.read(buffer)) != -1) {
                baos.write(buffer, 0, cnt);
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        } finally {
            try {
                bis.close();
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        byte[] data = baos.toByteArray();
        System.out.println("size = " + data.length);
        return data;
    }

    public static byte[] getPlantShareImgData() {
        HttpURLConnection urlConn = getConnect("wxShare/getPlantJpgData.do");
        setMethodAndHeader(urlConn, "POST", "application/x-www-form-urlencoded");
        try {
            urlConn.connect();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // This endpoint gets no parameters, so the request goes straight from connect to reading
        // the response.
        return getBytes(urlConn);
    }

    public static byte[] getStoreShareImgData(Integer id) {
    	HttpURLConnection urlConn = getConnect("wxShare/getStoreJpgData.do");
        setMethodAndHeader(urlConn, "POST", "application/x-www-form-urlencoded");
        try {
            urlConn.connect();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The user ID goes into the body without URL encoding, which holds for Integer digits; a
        // null id sends userId=null.
        setParameter(urlConn, "userId=" + id);
        return getBytes(urlConn);
    }

    /**
     * Reads the whole response body into a byte array. It must run after any body has been
     * written, and it throws IllegalStateException if the response stream cannot be opened or
     * read.
     */
    private static byte[] getBytes(HttpURLConnection urlConn) {
        InputStream in = null;
        try {
            in = urlConn.getInputStream();
        } catch (IOException e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        }
        if (in == null) {
            throw new IllegalStateException("获取请求输入流失败");
        }
        byte[] data = null;
        BufferedInputStream bis = null;
        try {
            bis = new BufferedInputStream(in);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int cnt;
            try {
                while ((cnt = bis.read(buffer)) != -1) {
                    baos.write(buffer, 0, cnt);
                }
            } catch (IOException e) {
                e.printStackTrace();
                throw new IllegalStateException(e);
            }
            data = baos.toByteArray();
            System.out.println("size = " + data.length);
        } finally {
            // Close errors are printed but not rethrown, so data already read is still returned.
            try {
                if (bis != null) {
                    bis.close();
                }
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return data;
    }

    /**
     * Writes param as the raw request body and closes the output stream; unlike the response side,
     * a failure while flushing or closing is rethrown.
     */
    private static void setParameter(HttpURLConnection urlConn, String param) {
        // 写数据
        DataOutputStream dos;
        try {
            dos = new DataOutputStream(urlConn.getOutputStream());
        } catch (IOException e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        }
        try {
            dos.writeBytes(param);
        } catch (IOException e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        } finally {
            try {
                dos.flush();
                dos.close();
            } catch (IOException e) {
                e.printStackTrace();
                throw new IllegalStateException(e);
            }
        }
    }

    private static void setMethodAndHeader(HttpURLConnection urlConn, String method,
                                    String contentType) {
        // Both flags must be set before connect; doOutput is what allows getOutputStream to send a
        // body at all.
        urlConn.setDoOutput(true);
        urlConn.setDoInput(true);
        try {
            urlConn.setRequestMethod(method);
        } catch (ProtocolException e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        }
        // Caching is turned off so each call fetches fresh bytes, and redirects are followed for
        // this connection.
        urlConn.setUseCaches(false);
        urlConn.setInstanceFollowRedirects(true);
        urlConn.setRequestProperty("Content-Type", contentType);
    }

    private static HttpURLConnection getConnect(String addition) {
        URL url;
        try {
            // DOMAIN already ends in a slash, so addition is given without a leading one; a
            // malformed result becomes an IllegalStateException.
            url = new URL(GlobalConstant.DOMAIN + addition);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        }
        HttpURLConnection urlConn;
        try {
            urlConn = (HttpURLConnection) url.openConnection();
        } catch (IOException e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        }
        if (urlConn == null) {
            throw new IllegalStateException("开启连接失败");
        }
        return urlConn;
    }
}
