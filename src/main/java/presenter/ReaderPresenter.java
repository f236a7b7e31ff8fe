package presenter;

import app.quran.cache.ChapterRepository;
import settings.SettingsViewModel;

/**
 * What the reader's chapter lists ask of the screen that shows them.
 */
public interface ReaderPresenter {
    String getString(int resId);

    ChapterRepository getChapterRepository();

    SettingsViewModel getSettingsViewModel();
}
