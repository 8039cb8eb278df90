package unnamed;

import java.io.File;

public class FileSource extends Source<File> {
    public FileSource(File data) {
        super(data);
    }
}
