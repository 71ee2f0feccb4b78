package androidx.databinding;

/**
 * Generated per app by the data binding compiler: the mapper that DataBindingUtil uses, made of the
 * modules' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new com.norrenia.core.DataBinderMapperImpl());
        addMapper(new com.norrenia.liveshop.DataBinderMapperImpl());
        addMapper(new com.norrenia.lzcms.liveroom.DataBinderMapperImpl());
        addMapper(new com.norrenia.usercenter.DataBinderMapperImpl());
    }
}
