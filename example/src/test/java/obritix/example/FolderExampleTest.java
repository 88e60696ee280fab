/*
 * Runs FolderExample.main with standard output captured, then checks the listing it prints for a
 * temporary folder and its messages for a missing or non-folder argument.
 */
package obritix.example;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FolderExampleTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Swaps System.out for a UTF-8 buffer with autoflush on, so each println reaches the buffer.
     */
    private String run(String... args) throws Exception {
        PrintStream console = System.out;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        System.setOut(new PrintStream(output, true, "UTF-8"));
        try {
            FolderExample.main(args);
        } finally {
            // Restored in finally, so a throwing main cannot leave later tests printing into this
            // buffer.
            System.setOut(console);
        }
        return output.toString("UTF-8");
    }

    @Test
    public void listsAndReadsTheFolderThroughBothServers() throws Exception {
        File root = folder.newFolder("docs");
        Files.write(new File(root, "a.txt").toPath(),
                "first line\nsecond\n".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(root, "b.txt").toPath(), "only".getBytes(StandardCharsets.UTF_8));
        new File(root, "sub").mkdir();
        // Splitting on \R accepts either line separator. The size 18 is 10 + 1 + 6 + 1 bytes of
        // the content, only the first line is shown, and the expected lines leave out the sub
        // folder.
        assertEquals(Arrays.asList("Folder docs:", "a.txt (18 bytes): first line",
                "b.txt (4 bytes): only"), Arrays.asList(run(root.getPath()).split("\\R")));
    }

    @Test
    public void aMissingOrWrongArgumentIsExplained() throws Exception {
        assertEquals("Usage: FolderExample <folder>", run().trim());
        File file = folder.newFile("plain");
        assertEquals("Not a folder: " + file.getPath(), run(file.getPath()).trim());
    }
}
