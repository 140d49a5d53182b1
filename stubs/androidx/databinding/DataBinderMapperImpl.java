// Stand-in for the app-level mapper that the data-binding compiler generates: DataBindingUtil loads this
// class by name and asks it (and the mappers it collects) for the binding of each layout.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new com.peltenia.video.DataBinderMapperImpl());
    }
}
