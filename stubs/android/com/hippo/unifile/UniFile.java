// Stand-in for com.hippo.unifile.UniFile (not served here): a file or directory named by a Uri.
// Only file: Uris are handled, over java.io.File; any other scheme gives null from fromUri.
package com.hippo.unifile;

import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;

public class UniFile {
  private final File file;

  private UniFile(File file) {
    this.file = file;
  }

  public static UniFile fromUri(Context context, Uri uri) {
    // The library also wraps content: and document-tree Uris, but here they give null.
    if (uri == null || !"file".equals(uri.getScheme()) || uri.getPath() == null) {
      return null;
    }
    return new UniFile(new File(uri.getPath()));
  }

  public Uri getUri() {
    return Uri.fromFile(file);
  }

  public String getName() {
    return file.getName();
  }

  /** The MIME type from the file name's extension; null for a directory or an unknown type. */
  public String getType() {
    if (file.isDirectory()) {
      return null;
    }
    String name = file.getName();
    int dot = name.lastIndexOf('.');
    if (dot < 0) {
      return null;
    }
    String ext = name.substring(dot + 1).toLowerCase(Locale.ROOT);
    return MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
  }

  /** The child with this exact name, or null. */
  public UniFile findFile(String displayName) {
    File child = new File(file, displayName);
    return child.exists() ? new UniFile(child) : null;
  }

  /** The children of a directory; null when this is not a readable directory. */
  public UniFile[] listFiles() {
    File[] files = file.listFiles();
    if (files == null) {
      return null;
    }
    UniFile[] result = new UniFile[files.length];
    for (int i = 0; i < files.length; i++) {
      result[i] = new UniFile(files[i]);
    }
    return result;
  }

  /** Deletes the file, or the directory with everything in it. */
  public boolean delete() {
    return deleteRecursive(file);
  }

  private static boolean deleteRecursive(File f) {
    File[] children = f.listFiles();
    if (children != null) {
      for (File child : children) {
        deleteRecursive(child);
      }
    }
    return f.delete();
  }

  /** The size in bytes; 0 for a directory or a missing file. */
  public long length() {
    return file.isFile() ? file.length() : 0;
  }

  public boolean isDirectory() {
    return file.isDirectory();
  }

  /** Makes an empty file with this name in this directory; null when it can't be made. */
  public UniFile createFile(String displayName) {
    File child = new File(file, displayName);
    try {
      if (child.exists() || child.createNewFile()) {
        return child.isFile() ? new UniFile(child) : null;
      }
    } catch (IOException e) {
      return null;
    }
    return null;
  }

  /** Makes a subdirectory with this name; null when it can't be made. */
  public UniFile createDirectory(String displayName) {
    File child = new File(file, displayName);
    return child.isDirectory() || child.mkdirs() ? new UniFile(child) : null;
  }

  public OutputStream openOutputStream() throws IOException {
    return new FileOutputStream(file);
  }
}
