package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name: it merges the app's mapper, and through its
 * dependencies those of the modules it names.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.dradaro.qiblafinder.muslim.android2023.DataBinderMapperImpl());
    }
}
