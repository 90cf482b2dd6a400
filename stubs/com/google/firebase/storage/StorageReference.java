// Stand-in for Firebase Storage (not served): a reference to the object gs://BUCKET/PATH, read from <firebase.dir>/storage/BUCKET/PATH.
package com.google.firebase.storage;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class StorageReference {
    private final String bucket;
    private final String path;

    StorageReference(String bucket, String path) {
        this.bucket = bucket;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        return new StorageReference(bucket, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    /** Copies the object into destinationFile; the task fails when the object is missing. */
    public FileDownloadTask getFile(File destinationFile) {
        String dir = System.getProperty("firebase.dir");
        try {
            if (dir == null) {
                throw new IOException("firebase.dir is not set, no server to download from");
            }
            File object = new File(dir, "storage/" + bucket + "/" + path);
            Files.copy(object.toPath(), destinationFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return new FileDownloadTask(new FileDownloadTask.TaskSnapshot(), null);
        } catch (IOException e) {
            return new FileDownloadTask(null, e);
        }
    }
}
