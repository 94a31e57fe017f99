// Stand-in for vMix's TCP API. vMix, the video mixer, is a host program and is not rebuilt: this
// small server keeps its inputs and which of them is on program and on preview, and answers the
// commands below on 127.0.0.1 only. Run it alone with
//     java stubs/server/vmix/VmixServer.java [port, 8099 by default] [input title...]
// or start it from a test with new VmixServer(0, titles).
package vmix;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Answers XML, SUBSCRIBE TALLY, FUNCTION PreviewInput Input=N and FUNCTION Cut; anything else gets ER. */
public class VmixServer implements Closeable {

    private final ServerSocket server;
    private final List<String> titles;
    private final List<Socket> clients = new ArrayList<>();
    private final List<OutputStream> subscribers = new ArrayList<>();
    private int program = 1;
    private int preview = 2;

    public VmixServer(int port, List<String> titles) throws IOException {
        this.titles = titles;
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        new Thread(this::acceptClients).start();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8099;
        List<String> titles = args.length > 1 ? Arrays.asList(args).subList(1, args.length)
                : Arrays.asList("Black", "Camera 1", "Camera 2");
        VmixServer vmix = new VmixServer(port, titles);
        System.out.println("vMix stand-in on 127.0.0.1:" + vmix.getPort() + ", inputs " + titles);
    }

    public int getPort() {
        return server.getLocalPort();
    }

    private void acceptClients() {
        try {
            while (true) {
                Socket client = server.accept();
                synchronized (this) {
                    clients.add(client);
                }
                new Thread(() -> serve(client)).start();
            }
        } catch (IOException closed) {
            // close() ends the stand-in.
        }
    }

    private void serve(Socket client) {
        try (Socket c = client) {
            BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8));
            for (String line; (line = in.readLine()) != null; ) {
                answer(line.trim(), c.getOutputStream());
            }
        } catch (IOException gone) {
            // The client left or close() closed it.
        }
    }

    private synchronized void answer(String command, OutputStream out) throws IOException {
        if (command.equals("XML")) {
            byte[] xml = xml().getBytes(StandardCharsets.UTF_8);
            send(out, "XML " + xml.length + "\r\n");
            out.write(xml);
        } else if (command.equals("SUBSCRIBE TALLY")) {
            send(out, "SUBSCRIBE OK TALLY\r\n");
            subscribers.add(out);
            send(out, tally());
        } else if (command.matches("FUNCTION PreviewInput Input=[1-9]\\d{0,8}")
                && Integer.parseInt(command.substring(command.indexOf('=') + 1)) <= titles.size()) {
            // Only a plain input number is taken here. vMix also accepts an input's title or key
            // as Input, and it runs many more functions; this stub answers both of those with ER.
            preview = Integer.parseInt(command.substring(command.indexOf('=') + 1));
            completed(out);
        } else if (command.equals("FUNCTION Cut")) {
            int onAir = program;
            program = preview;
            preview = onAir;
            completed(out);
        } else {
            send(out, command.split(" ")[0] + " ER Unknown or invalid command\r\n");
        }
    }

    /** Replies to a FUNCTION and pushes the new tally to every subscriber. */
    private void completed(OutputStream out) throws IOException {
        send(out, "FUNCTION OK Completed\r\n");
        for (OutputStream subscriber : new ArrayList<>(subscribers)) {
            try {
                send(subscriber, tally());
            } catch (IOException gone) {
                subscribers.remove(subscriber);
            }
        }
    }

    private static void send(OutputStream out, String text) throws IOException {
        out.write(text.getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    /** One digit per input in number order: 1 program, 2 preview, 0 off. */
    private String tally() {
        StringBuilder tally = new StringBuilder("TALLY OK ");
        for (int number = 1; number <= titles.size(); number++) {
            tally.append(number == program ? '1' : number == preview ? '2' : '0');
        }
        return tally.append("\r\n").toString();
    }

    private String xml() {
        StringBuilder xml = new StringBuilder("<vmix><version>27.0.0.0</version><inputs>");
        for (int number = 1; number <= titles.size(); number++) {
            String title = titles.get(number - 1).replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
            // Each input's key is its number here, whereas vMix gives every input a GUID key. The
            // document also holds only the version, the inputs, and the active and preview
            // numbers, far less of the mixer's state than vMix reports.
            xml.append("<input key=\"").append(number).append("\" number=\"").append(number)
                    .append("\" type=\"Colour\" title=\"").append(title).append("\">").append(title).append("</input>");
        }
        return xml.append("</inputs><active>").append(program).append("</active><preview>").append(preview)
                .append("</preview></vmix>").toString();
    }

    /** Stops listening and drops every client, as vMix does when it quits. */
    @Override
    public synchronized void close() throws IOException {
        server.close();
        for (Socket client : clients) {
            client.close();
        }
    }
}
