/*
 * Returns the byte length of the package file at the path TaskInfo gives for a task id; a missing
 * file throws FileNotFoundException carrying that path.
 */
package utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import task.TaskInfo;

/** The size of a download task's package file. */
public class FileSizeCalculator {

    public static long getSize(String taskId) throws IOException {
        File file = new File(TaskInfo.apkPathOf(taskId));
        if (!file.exists()) {
            throw new FileNotFoundException(file.getPath());
        }
        return file.length();
    }
}
