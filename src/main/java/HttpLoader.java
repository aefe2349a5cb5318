/*
 * Fetches text either from a classpath resource (paths starting with "/") or over HTTP through
 * HttpConnection. It either returns the whole body as a String or hands a StreamReader to a
 * StreamHandler. For HTTP it splits the URL spec and sets headers, including the stored cookie and
 * Basic authorization. It sends a POST body when needed and saves the first Set-cookie value for
 * later requests.
 */
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public final class HttpLoader extends WebLoader {

    private static long totalBytes;


    public final String load(String urlToLoad, StreamHandler listener) throws IOException {
        // POST is used only when "Listener" appears after the first character of the URL;
        // otherwise the request is a GET.
        return request(urlToLoad,
                listener,
                urlToLoad.indexOf("Listener") > 0 ? HttpConnection.POST : HttpConnection.GET, null);

    }


    private static String request(String url,
                                  StreamHandler handler,
                                  String requestType,
                                  byte[] postData) throws IOException {
        String data = "";
        HttpConnection connection = null;
        InputStream inputStream = null;
        OutputStream os = null;

        try {
            if (url.startsWith("/")) {
                // local resource, opened below
            } else {
                String postPart = url;
                String url_part = "";
                // A spec like U,B|T is split at the first "|" and then at the first ","; the
                // connection opens U, and B becomes the request body.
                if (postPart.indexOf("|") >= 0) {
                    postPart = url.substring(url.indexOf("|") + 1, url.length());
                    url_part = url.substring(0, url.indexOf("|"));
                } else {
                    url_part = url;
                }
                String postBody = "";
                if (url_part.indexOf(",") >= 0) {
                    postBody = url_part.substring(url_part.indexOf(",") + 1, url_part.length());
                    url_part = url_part.substring(0, url_part.indexOf(","));
                }
                url_part = Strings.replace(url_part, " ", "%20");
                connection = (HttpConnection) Connector.open(url_part);
                connection.setRequestMethod(requestType);
                // Headers must be set before an output or input stream is opened, because
                // HttpConnection leaves its setup state then; POST later overwrites this
                // Content-Length with the body length.
                connection.setRequestProperty("Content-Length", "0");
                connection.setRequestProperty("Connection", "close");
                connection.setRequestProperty("Pragma", "no-cache");
                connection.setRequestProperty("Content-Language", "en-US");
                if (cookie != null && cookie.length() > 0) {
                    connection.setRequestProperty("Cookie", cookie);
                }
                // user must be non-null here; a non-empty user sends "Basic " plus the Base64 of
                // user:password.
                if (user.length() > 0) {
                    String basicServerAuthentication =
                            Base64Encoder.encode(new StringBuffer().append(user).append(":").append(password).toString().getBytes());
                    connection.setRequestProperty("Authorization", new StringBuffer().append("Basic ").append(
                            basicServerAuthentication).toString());
                }
                if (requestType.equals(HttpConnection.GET)) {
                        inputStream = connection.openInputStream();

                } else {
                    connection.setRequestProperty("X-If-No-Redirect", "true");
                    connection.setRequestProperty("Content-Length", String.valueOf(postBody.getBytes().length));
                    os = connection.openOutputStream();
                    os.write(postBody.getBytes());
                    inputStream = connection.openInputStream();
                }

                // Only the part before the first ';' is kept, dropping attributes such as Path,
                // and it replaces the previous cookie.
                String cookies = connection.getHeaderField("Set-cookie");
                if (cookies != null) {
                    int end = cookies.indexOf(';');
                    cookie = end >= 0 ? cookies.substring(0, end) : cookies;
                }
            }

            if (url.startsWith("/")) {
                // url.getClass() is String.class, so the absolute path is looked up on the
                // classpath.
                inputStream = url.getClass().getResourceAsStream(url);
            }
            StreamReader streamReader = new StreamReader(inputStream);
            if (handler == null) {
                StringBuffer sb = new StringBuffer();
                int ch;
                // Each value read is cast to one char; totalBytes adds up the resulting string
                // lengths across calls.
                while ((ch = streamReader.read()) != -1) {
                    sb.append((char) ch);
                }
                data = sb.toString();
                totalBytes += data.length();
                if (inputStream != null) inputStream.close();
            } else {
                // With a handler, the handler consumes the stream and the method returns an empty
                // string.
                handler.handle(streamReader);

            }
        } catch (IOException e) {
            StreamReader.log(e.toString());
            throw e;
        } catch (OutOfMemoryError e) {
            StreamReader.log(e.toString());
            System.gc();
            System.gc();
            throw e;
        }
        finally {
            // The streams and the connection are closed on every exit, whether the request
            // succeeded or failed.
            if (inputStream != null) inputStream.close();
            if (connection != null) connection.close();
            if (os != null) os.close();
        }
        return data;
    }
}
