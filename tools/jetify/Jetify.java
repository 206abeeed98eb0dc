import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

/**
 * The build's jetifier (as Android's Gradle build runs with enableJetifier): the class files of a library written
 * against the old support library get the AndroidX names of the classes they use at run time, so that, for one,
 * ARouter sees the app's androidx fragments as fragments. Usage: java Jetify.java DIR (every .class under DIR;
 * nothing when there is no DIR).
 */
public class Jetify {
    private static final String[][] NAMES = {
            {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
            {"android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"},
            {"android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"},
    };

    public static void main(String[] args) throws IOException {
        if (!Files.isDirectory(Path.of(args[0]))) return; // a module without that library
        try (Stream<Path> files = Files.walk(Path.of(args[0]))) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                byte[] in = Files.readAllBytes(file);
                byte[] out = rewrite(in);
                if (out != null) Files.write(file, out);
            }
        }
    }

    /** The class with its constant pool's names mapped, or null when it names none of them. */
    static byte[] rewrite(byte[] cls) throws IOException {
        DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(cls));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(cls.length + 64);
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        boolean changed = false;
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1: {
                    byte[] text = new byte[in.readUnsignedShort()];
                    in.readFully(text);
                    String s = new String(text, StandardCharsets.ISO_8859_1);
                    String t = s;
                    for (String[] n : NAMES) t = t.replaceAll(n[0] + "(?=[;$]|$)", n[1]);
                    changed |= !t.equals(s);
                    byte[] b = t.getBytes(StandardCharsets.ISO_8859_1);
                    out.writeShort(b.length);
                    out.write(b);
                    break;
                }
                case 5: case 6: out.writeLong(in.readLong()); i++; break;
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: out.writeInt(in.readInt()); break;
                case 15: out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
                case 7: case 8: case 16: case 19: case 20: out.writeShort(in.readUnsignedShort()); break;
                default: throw new IOException("constant pool tag " + tag);
            }
        }
        if (!changed) return null;
        in.transferTo(out);
        return bytes.toByteArray();
    }
}
