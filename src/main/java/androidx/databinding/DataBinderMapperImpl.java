package androidx.databinding;

/**
 * Generated per app by the data binding compiler: the mapper that DataBindingUtil uses, made of the
 * app's mapper (which adds the modules' mappers).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new com.ds.app.DataBinderMapperImpl());
    }
}
