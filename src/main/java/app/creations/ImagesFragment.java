/*
 * Lists the files in a subfolder of the public Pictures directory and shows them as a two-column
 * grid of thumbnails. When the folder has no files it shows an empty-state image and a toast
 * instead. A tap goes through ForwardingCallback, which shows an interstitial through the ads
 * field and then, via ShareImageAction, opens the share screen for imagePaths at that position.
 */
package app.creations;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyletia.Christmas.Video.Maker.with.music.MyApplication;
import com.cyletia.Christmas.Video.Maker.with.music.R;
import com.cyletia.Christmas.Video.Maker.with.music.unified.GalaxyAdsUtils;

import java.io.File;
import java.util.ArrayList;

public class ImagesFragment extends Fragment {

    public ArrayList<String> imagePaths = new ArrayList<>();
    public RecyclerView recyclerView;
    public ImageView noImagesView;

    public GalaxyAdsUtils ads;

    public ImagesFragment() {
        // Taken from the application singleton at construction, so MyApplication.instance must
        // already be set when the fragment is created.
        ads = MyApplication.instance.adsUtils;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The field may be null if the application had no ads object. Nulling it releases the
        // shared object from this destroyed fragment.
        if (this.ads != null) {
            this.ads.clearAdCallback();
            this.ads = null;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_creations, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        this.recyclerView = view.findViewById(R.id.recyclerView);
        this.noImagesView = view.findViewById(R.id.no_images);
        // The fragment can outlive its view, so the list is emptied before refilling. Without
        // this, recreating the view would duplicate every entry.
        this.imagePaths.clear();
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/ChristmasFrames");
        file.mkdirs();
        File[] listFiles = file.listFiles();
        // There are three outcomes. When the folder can't be listed, listFiles returns null and
        // the adapter is built over an empty list with no message. An empty array shows the empty
        // state. Three files add three paths, in whatever order listFiles returns them.
        if (listFiles == null || listFiles.length != 0) {
            if (listFiles != null) {
                for (File file2 : listFiles) {
                    this.imagePaths.add(file2.getAbsolutePath());
                }
            }
            CreationsAdapter creationsAdapter = new CreationsAdapter(requireContext(), this.imagePaths, false);
            this.recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
            this.recyclerView.setAdapter(creationsAdapter);
            creationsAdapter.listener = new ForwardingCallback(this);
            return;
        }
        this.noImagesView.setVisibility(View.VISIBLE);
        Toast.makeText(requireContext(), "No Saved Images", Toast.LENGTH_SHORT).show();
    }
}
