// Stand-in for Luban 1.x's OnCompressListener: only the members this app calls.
package top.zibin.luban;

import java.io.File;

/** Progress of a compression run, always reported on the main thread. */
public interface OnCompressListener {
    /** Compression is about to start. */
    void onStart();

    /** One image is done: the compressed file, or the original when it needed no compression. */
    void onSuccess(File file);

    /** One image failed. */
    void onError(Throwable e);
}
