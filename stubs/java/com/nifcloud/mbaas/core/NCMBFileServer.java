// Stand-in for the NIFCLOUD mbaas service's public file URLs (see NCMB): serves the local folder over HTTP
// on 127.0.0.1 at the port the settings name (port=), so that a link to a file (a firmware package's URL in
// the firmware information: http://127.0.0.1:PORT/files/NAME) downloads it. GET and HEAD; a folder answers
// 200 with no body (the folder's root is what the app's homepage setting may point at). One server a process.
package com.nifcloud.mbaas.core;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

final class NCMBFileServer {
    private static HttpServer server;

    private NCMBFileServer() {
    }

    static synchronized void serve(File folder, String port) {
        if (server != null || folder == null || port == null) {
            return;
        }
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(port)), 0);
        } catch (IOException | NumberFormatException e) {
            return;
        }
        server.createContext("/", exchange -> {
            File file = new File(folder, URLDecoder.decode(exchange.getRequestURI().getPath(), StandardCharsets.UTF_8));
            String method = exchange.getRequestMethod();
            boolean found = ("GET".equals(method) || "HEAD".equals(method)) && file.exists()
                    && file.toPath().normalize().startsWith(folder.toPath());
            if (!found) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            byte[] bytes = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
            exchange.sendResponseHeaders(200, "HEAD".equals(method) || bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (!"HEAD".equals(method)) {
                    out.write(bytes);
                }
            }
        });
        server.start();
    }
}
