/*
 * Runs a local HTTP server that waits for an OAuth authorization-code redirect and passes its
 * code, state and error query parameters to a CompletableFuture. startServer must run before the
 * browser redirect arrives. It binds the socket, creates a fresh future and registers the handler
 * at m_callbackPath, and the handler later completes that future.
 */
package com.vallalor.oauth.utils.receivers;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpContext;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

public class AuthenticationCodeReceiver extends GenericOAuthReceiver {

  public AuthenticationCodeReceiver() {
    super("localhost");
  }

  public AuthenticationCodeReceiver(String host) {
    // A port of -1 tells startServer to pick one through findOpenPort.
    super(host, -1);
  }

  public AuthenticationCodeReceiver(String host, int port) {
    super(host, port);
  }

  public AuthenticationCodeReceiver(String host, int port, String callbackPath) {
    super(host, port);
    setCallbackPath(callbackPath);
  }

  @Override
  public void startServer() throws IOException {
    m_server = HttpServer.create(new InetSocketAddress(m_host, m_port != -1 ? m_port : findOpenPort()), 0);

    m_future = new CompletableFuture<>();
    HttpContext context = m_server.createContext(m_callbackPath);
    context.setHandler(new AuthenticationCodeCallbackHandler());
    m_server.setExecutor(null); // creates a default executor
    try {
      m_server.start();
      // Records the port actually bound, so it is known even when it was chosen automatically.
      m_port = m_server.getAddress().getPort();
    }
    catch (Exception e) {
      throw new IOException(e);
    }
  }
  class AuthenticationCodeCallbackHandler extends GenericCallbackHandler {

    @Override
    public void handle(HttpExchange httpExchange) throws IOException {
      // HttpServer contexts match by path prefix, so this check drops longer paths such as the
      // callback path plus "/x".
      if (!m_callbackPath.equals(httpExchange.getRequestURI().getPath())) {
        return;
      }

      Map<String, String> params = queryToMap(httpExchange.getRequestURI().getQuery());

      Headers respHeaders = httpExchange.getResponseHeaders();

      // write the landing page
      writeLandingHtml(httpExchange, respHeaders);
      httpExchange.close();
      // Absent parameters are stored as null values. The page is written and the exchange closed
      // before the future completes, so the browser gets its response before a waiting caller
      // resumes.
      Map<String, String> results = new HashMap<>();
      results.put("code", params.get("code"));
      results.put("state", params.get("state"));
      results.put("error", params.get("error"));
      m_future.complete(results);
    }
  }
}
