// Stand-in for the androidx.databinding.DataBinderMapperImpl that the data-binding compiler generates into an
// app build (DataBindingUtil loads it): the registry of the app's mappers, here the app's one mapper.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.lanbenia.collage.DataBinderMapperImpl());
    }
}
