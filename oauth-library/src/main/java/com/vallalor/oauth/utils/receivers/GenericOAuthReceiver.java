package com.vallalor.oauth.utils.receivers;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Base for local HTTP listeners that receive an OAuth redirect and hand its parameters to a
 * waiting caller.
 */
public abstract class GenericOAuthReceiver {
  private static final String LANDING_HTML = "<html><head><title>Sign-in complete</title></head>"
      + "<body><p>Sign-in is complete. You can close this window.</p></body></html>";

  protected HttpServer m_server;
  protected String m_host;
  protected int m_port;
  protected String m_callbackPath = "/";
  protected volatile CompletableFuture<Map<String, String>> m_future;

  public GenericOAuthReceiver(String host) {
    this(host, -1);
  }

  public GenericOAuthReceiver(String host, int port) {
    m_host = host;
    m_port = port;
  }

  public void setCallbackPath(String callbackPath) {
    m_callbackPath = callbackPath;
  }

  /* The port the server listens on; after startServer this is the bound port. */
  public int getPort() {
    return m_port;
  }

  /* Starts the server and a new pending result. */
  public abstract void startServer() throws IOException;

  /* Waits for the redirect parameters received by the server started last. */
  public Map<String, String> waitForResult(long timeout, TimeUnit unit)
      throws InterruptedException, ExecutionException, TimeoutException {
    return m_future.get(timeout, unit);
  }

  /* Completes a pending result with a CancellationException, so a waiting caller returns. */
  public void cancel() {
    // Read once into a local, so a future swapped in by a concurrent startServer cannot turn null
    // between the check and the cancel.
    CompletableFuture<Map<String, String>> future = m_future;
    if (future != null) {
      // A cancelled future makes waitForResult throw CancellationException; a future that already
      // completed is left unchanged.
      future.cancel(false);
    }
  }

  public void stopServer() {
    if (m_server != null) {
      // A delay of 0 stops at once; clearing the field makes a second call a no-op.
      m_server.stop(0);
      m_server = null;
    }
  }

  protected int findOpenPort() throws IOException {
    // Port 0 lets the OS choose a free port. The socket is closed on return, which releases the
    // port for the server to bind.
    try (ServerSocket socket = new ServerSocket(0)) {
      return socket.getLocalPort();
    }
  }

  /**
   * Handler for the redirect, with helpers to read its query and answer the browser.
   */
  public abstract class GenericCallbackHandler implements HttpHandler {

    protected Map<String, String> queryToMap(String query) {
      Map<String, String> result = new HashMap<>();
      if (query == null) {
        return result;
      }
      // Keys and values are kept as they appear, without percent-decoding. A repeated key keeps
      // its last value, and a parameter without '=' maps to "".
      for (String param : query.split("&")) {
        int index = param.indexOf('=');
        if (index < 0) {
          result.put(param, "");
        } else {
          result.put(param.substring(0, index), param.substring(index + 1));
        }
      }
      return result;
    }

    protected void writeLandingHtml(HttpExchange httpExchange, Headers headers) throws IOException {
      byte[] body = LANDING_HTML.getBytes(StandardCharsets.UTF_8);
      headers.set("Content-Type", "text/html; charset=UTF-8");
      // The length is that of the UTF-8 bytes, not the string, and must be sent before the body is
      // written. Closing the stream ends the exchange.
      httpExchange.sendResponseHeaders(200, body.length);
      try (OutputStream out = httpExchange.getResponseBody()) {
        out.write(body);
      }
    }
  }
}
