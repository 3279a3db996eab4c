/*
 * Stand-in for the program's web site, for the update check (AppTC.MAJLastRevURL). It is not part
 * of the program: it serves the files of a folder over HTTP and is reached as the JVM's proxy, so
 * the addresses in AppTC stay as they are. A request for http://any-host/Files/LastRev.txt gets
 * <folder>/Files/LastRev.txt, a missing file gets 404.
 *
 *   java stubs/SiteStub.java 8089 stubs/site
 *   mvn -q compile exec:java -Dhttp.proxyHost=localhost -Dhttp.proxyPort=8089
 */

import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class SiteStub {

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        File racine = new File(args[1]).getCanonicalFile();
        HttpServer serveur = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        serveur.createContext("/", echange -> {
            // A proxy request names the whole address; only its path selects the file.
            File fichier = new File(racine, echange.getRequestURI().getPath());
            boolean trouve = fichier.isFile();
            byte[] contenu = trouve ? Files.readAllBytes(fichier.toPath()) : "404".getBytes();
            System.out.println(echange.getRequestMethod() + " " + echange.getRequestURI() + " -> " + (trouve ? fichier : "404"));
            echange.sendResponseHeaders(trouve ? 200 : 404, contenu.length);
            try (OutputStream sortie = echange.getResponseBody()) {
                sortie.write(contenu);
            }
        });
        serveur.start();
        System.out.println("SiteStub: " + racine + " on localhost:" + port);
    }
}
