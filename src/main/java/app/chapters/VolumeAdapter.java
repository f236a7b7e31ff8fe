/*
 * Shows volumes from 1 to the repository's volume count as sections. Each section has a clickable
 * title and a nested vertical list of that volume's chapters. populateItems runs once from the
 * constructor through initialize and builds one VolumeItem per volume, collecting the repository's
 * chapters across the volume's inclusive chapter range. Binding a section sets its title, opens
 * the volume when the title is tapped, and gives its nested list a fresh ChapterListAdapter2 for
 * that volume.
 */
package app.chapters;

import navigation.ChapterNavigator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import kotlin.Pair;

import app.resources2.ColorIds;

import app.ui.binding.RecyclerTextBinding;

import model.VolumeItem;

import app.quran.cache.ChapterRepository;

import presenter.ReaderPresenter;

public class VolumeAdapter extends BaseRangeAdapter {
    private List<VolumeItem> volumes = new ArrayList<>();

    public VolumeAdapter(ReaderPresenter reader, Context context, boolean descending) {
        super(reader, descending);

        initialize(context);
    }

    /**
     * Example: a chapter range of (5, 7) collects chapters 5, 6 and 7, because rangeClosed
     * includes both ends. A range whose first value is above its second gives an empty chapter
     * list.
     */
    private VolumeItem createVolume(Context context, int volumeNumber, ChapterRepository repository) {
        VolumeItem volumeItem = new VolumeItem();

        volumeItem.number = volumeNumber;
        volumeItem.title = context.getString(ColorIds.volumeTitle, volumeNumber);

        List<ChapterRepository.ChapterItem> chapters = new ArrayList<>();

        Pair<Integer, Integer> range = repository.getChapterRange(volumeNumber);

        IntStream.rangeClosed(range.c(), range.e()).forEach(
                ch -> chapters.add(repository.getChapter(ch)));

        volumeItem.chapters = ImmutableList.copyOf(chapters);

        return volumeItem;
    }

    @Override
    protected void populateItems(Context context, boolean descending) {
        int start, end;

        volumes = new ArrayList<>();

        // As in ChapterNumberAdapter, the first volume is added before the bound is checked. A
        // count of 0 still yields one item: volume 1 ascending, volume 0 descending.
        start = descending ? ChapterRepository.getVolumeCount() : 1;
        end = descending ? 1 : ChapterRepository.getVolumeCount();

        // The repository is fetched once and shared by every createVolume call in the loop.
        ChapterRepository repository = reader.getChapterRepository();

        // Walk from start to end inclusive, in the chosen direction
        for (int volumeNumber = start; ; ) {
            VolumeItem volumeItem = createVolume(context, volumeNumber, repository);

            volumes.add(volumeItem);

            if (descending) {
                if (--volumeNumber < end) {
                    break;
                }
            }
            else {
                if (++volumeNumber > end) {
                    break;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return volumes.size();
    }

    @Override
    public int getItemViewType(int i) {
        // One view type per position, so a section holder and its nested list are only reused at
        // the same position.
        return i;
    }

    public void bindVolume(VolumeViewHolder holder, int i) {
        holder.bind(i);
    }

    @Override
    public VolumeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerTextBinding binding = RecyclerTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        // Clipping to children and to the outline keeps the nested list inside the root's shape.
        binding.getRoot().setClipChildren(true);
        binding.getRoot().setClipToOutline(true);
        // Each nested list gets its own LinearLayoutManager, since a layout manager can serve only
        // one RecyclerView.
        binding.list.setLayoutManager(new LinearLayoutManager(parent.getContext()));

        VolumeViewHolder holder = new VolumeViewHolder(binding);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindVolume((VolumeViewHolder) holder, i);
    }

    class VolumeViewHolder extends RecyclerView.ViewHolder {
        private RecyclerTextBinding binding;

        /**
         * This constructor leaves binding null, and bindHeader then does nothing.
         */
        public VolumeViewHolder(View itemView) {
            super(itemView);
        }

        public VolumeViewHolder(RecyclerTextBinding binding) {
            this(binding.getRoot());

            this.binding = binding;
        }

        private void bindChapters(RecyclerView recyclerView, VolumeItem volume) {
            // A new adapter is set on every bind, so the nested list always reflects the volume
            // just bound.
            recyclerView.setAdapter(new ChapterListAdapter2(
                    reader,
                    volume.chapters,
                    volume.number));
        }

        private void bindHeader(VolumeItem volume) {
            if (binding == null) {
                return;
            }

            binding.label.setText(volume.title);

            binding.label.setOnClickListener(view -> ChapterNavigator.openVolume(view.getContext(), volume.number));

            bindChapters(binding.list, volume);
        }

        public void bind(int volumeIndex) {
            // Reads the outer adapter's list through the static accessor; the cast is needed
            // because the accessor returns a raw List.
            bindHeader((VolumeItem) volumesOf(VolumeAdapter.this).get(volumeIndex));
        }
    }

    static List volumesOf(VolumeAdapter adapter) {
        return adapter.volumes;
    }
}
