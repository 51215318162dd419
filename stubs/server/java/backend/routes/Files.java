// Part of the backend stand-in (stubs/server): the app's real servers cannot be reached, so this
// in-process server answers its endpoints from in-memory state.
package backend.routes;

import backend.Router;
import backend.Store;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Serves uploaded files back under https://server.example:8443/files/&lt;id&gt;. The seed's
 * pictures are named files/seed-&lt;name&gt;.png and are drawn on request: a plain square in a
 * colour taken from the name. So are the pictures the app links by fixed URL under images/.
 */
public final class Files {
    private Files() {
    }

    public static void register(Router r) {
        r.get("files/{id}", req -> {
            String id = req.var("id");
            Store.Upload up = req.store.uploads.get(id);
            if (up != null) {
                return new Router.Raw(200, up.contentType, up.data);
            }
            if (id.startsWith("seed-") && id.endsWith(".png")) {
                return new Router.Raw(200, "image/png", plainPng(id, 96));
            }
            return new Router.Raw(404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        });
        // Pictures the app names by fixed URL on its asset host (http://assets.example/images/...).
        r.get("images/{name}", req -> new Router.Raw(200, "image/png", plainPng(req.var("name"), 96)));
    }

    /** A size x size PNG of one colour derived from the name. */
    static byte[] plainPng(String name, int size) throws IOException {
        int h = name.hashCode();
        byte red = (byte) (0x40 + ((h >> 16) & 0x7f));
        byte green = (byte) (0x40 + ((h >> 8) & 0x7f));
        byte blue = (byte) (0x40 + (h & 0x7f));
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0, i = 0; y < size; y++) {
            raw[i++] = 0; // no filter
            for (int x = 0; x < size; x++) {
                raw[i++] = red;
                raw[i++] = green;
                raw[i++] = blue;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) {
            z.write(buf, 0, deflater.deflate(buf));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(out);
        d.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream hd = new DataOutputStream(ihdr);
        hd.writeInt(size);
        hd.writeInt(size);
        hd.write(new byte[]{8, 2, 0, 0, 0}); // 8-bit RGB
        chunk(d, "IHDR", ihdr.toByteArray());
        chunk(d, "IDAT", z.toByteArray());
        chunk(d, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(DataOutputStream d, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }
}
