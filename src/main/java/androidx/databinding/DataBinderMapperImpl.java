package androidx.databinding;

/**
 * The app's mapper, which DataBindingUtil creates: it hands layouts to the app module's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.dalrilia.jingweidriver.DataBinderMapperImpl());
    }
}
