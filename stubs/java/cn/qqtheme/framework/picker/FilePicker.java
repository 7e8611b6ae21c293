// Stand-in for AndroidPicker's FilePicker (cn.qqtheme.framework): only the members this app calls.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * A dialog that lists a folder (starting at external storage): tapping a folder opens it, ".."
 * goes up, and tapping a file reports its absolute path to the listener and closes the dialog.
 */
public class FilePicker {

    /** Pick a file. */
    public static final int FILE = 1;

    public interface OnFilePickListener {
        void onFilePicked(String currentPath);
    }

    private final Activity activity;
    private final int mode;
    private boolean showHideDir = true;
    private Drawable fileIcon;
    private Drawable folderIcon;
    private OnFilePickListener listener;

    private File currentDir;
    private final List<File> entries = new ArrayList<>();
    private TextView pathView;
    private EntryAdapter adapter;
    private AlertDialog dialog;

    public FilePicker(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    /** Whether hidden entries (names starting with '.') are listed. */
    public void setShowHideDir(boolean showHideDir) {
        this.showHideDir = showHideDir;
    }

    public void setFileIcon(Drawable fileIcon) {
        this.fileIcon = fileIcon;
    }

    public void setFolderIcon(Drawable folderIcon) {
        this.folderIcon = folderIcon;
    }

    public void setOnFilePickListener(OnFilePickListener listener) {
        this.listener = listener;
    }

    public void show() {
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        pathView = new TextView(activity);
        int padding = dp(12);
        pathView.setPadding(padding, padding / 2, padding, padding / 2);
        pathView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        content.addView(pathView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        ListView list = new ListView(activity);
        adapter = new EntryAdapter();
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onEntryClicked(position);
            }
        });
        content.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(360)));

        open(Environment.getExternalStorageDirectory());
        dialog = new AlertDialog.Builder(activity)
                .setView(content)
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        d.dismiss();
                    }
                })
                .create();
        dialog.show();
    }

    private void onEntryClicked(int position) {
        File entry = entries.get(position);
        if (entry == null) {
            File parent = currentDir.getParentFile();
            if (parent != null) {
                open(parent);
            }
        } else if (entry.isDirectory()) {
            open(entry);
        } else if (mode == FILE) {
            if (dialog != null) {
                dialog.dismiss();
            }
            if (listener != null) {
                listener.onFilePicked(entry.getAbsolutePath());
            }
        }
    }

    /** Lists dir: ".." first (a null entry) unless at the top, then folders, then files, by name. */
    private void open(File dir) {
        currentDir = dir;
        entries.clear();
        if (dir.getParentFile() != null) {
            entries.add(null);
        }
        File[] children = dir.listFiles();
        if (children != null) {
            Arrays.sort(children, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    if (a.isDirectory() != b.isDirectory()) {
                        return a.isDirectory() ? -1 : 1;
                    }
                    return a.getName().compareToIgnoreCase(b.getName());
                }
            });
            for (File child : children) {
                if (!showHideDir && child.getName().startsWith(".")) {
                    continue;
                }
                entries.add(child);
            }
        }
        pathView.setText(dir.getAbsolutePath());
        adapter.notifyDataSetChanged();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                activity.getResources().getDisplayMetrics());
    }

    private class EntryAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return entries.size();
        }

        @Override
        public Object getItem(int position) {
            return entries.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(activity);
            int padding = dp(12);
            row.setPadding(padding, padding, padding, padding);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setCompoundDrawablePadding(padding);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            File entry = entries.get(position);
            Drawable icon = entry == null || entry.isDirectory() ? folderIcon : fileIcon;
            if (icon != null) {
                Drawable sized = icon.getConstantState() != null ? icon.getConstantState().newDrawable().mutate() : icon;
                sized.setBounds(0, 0, dp(24), dp(24));
                row.setCompoundDrawables(sized, null, null, null);
            } else {
                row.setCompoundDrawables(null, null, null, null);
            }
            row.setText(entry == null ? ".." : entry.getName());
            return row;
        }
    }
}
