package com;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * Sends POST requests through the Generic Connection Framework and returns what the server
 * answers.
 */
public class HTTPPost {

    private static HTTPPost httpPost;

    private HTTPPost() {
    }

    public static HTTPPost instanse() {
        if (httpPost == null) {
            httpPost = new HTTPPost();
        }
        return httpPost;
    }

    /**
     * Posts to url and returns the response body as text. A failed request throws.
     */
    public String HttpByPost(String url) throws IOException {
        HttpConnection connection = null;
        InputStream in = null;
        try {
            connection = (HttpConnection) Connector.open(url);
            connection.setRequestMethod(HttpConnection.POST);
            in = connection.openInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            int ch;
            while ((ch = in.read()) != -1) {
                body.write(ch);
            }
            return new String(body.toByteArray());
        } finally {
            if (in != null) {
                in.close();
            }
            if (connection != null) {
                connection.close();
            }
        }
    }
}
