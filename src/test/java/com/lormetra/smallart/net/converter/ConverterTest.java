package com.lormetra.smallart.net.converter;

import com.google.gson.reflect.TypeToken;
import com.lormetra.smallart.bean.ChannelVideoBean;
import com.lormetra.smallart.net.response.DataResponse2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.annotation.Annotation;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class ConverterTest {

    @SuppressWarnings("unchecked")
    private static DataResponse2<List<ChannelVideoBean>> convert(String json) throws Exception {
        // The converter comes from the factory alone; null is passed for the Retrofit instance.
        Converter<ResponseBody, ?> converter = MyGsonConverterFactory.create().responseBodyConverter(
                new TypeToken<DataResponse2<List<ChannelVideoBean>>>() { }.getType(), new Annotation[0], null);
        return (DataResponse2<List<ChannelVideoBean>>) converter.convert(
                ResponseBody.create(MediaType.parse("application/json"), json));
    }

    @Test
    public void noDataAnswersGetAnEmptyObjectSoPagedListsParse() throws Exception {
        // mark 1 without obj, when the tip says there is no data
        DataResponse2<List<ChannelVideoBean>> missing = convert("{\"mark\":\"1\",\"tip\":\"暂无数据\"}");
        assertNotNull(missing.getObj());
        // The filled-in object is empty: records stays null, not an empty list.
        assertNull(missing.getObj().getRecords());
        // mark 1 with an empty array, which a paged object could not be read from
        assertNotNull(convert("{\"mark\":\"1\",\"tip\":\"没有了\",\"obj\":[]}").getObj());
        // a page on success is read as it is
        DataResponse2<List<ChannelVideoBean>> page = convert(
                "{\"mark\":\"0\",\"tip\":\"ok\",\"obj\":{\"records\":[{\"video_id\":7}],\"total\":1}}");
        assertEquals(7, page.getObj().getRecords().get(0).getVideo_id());
        // another missing obj is left alone
        assertNull(convert("{\"mark\":\"0\",\"tip\":\"ok\"}").getObj());
        try {
            convert("not json");
            // fail() throws an AssertionError, which is no RuntimeException, so the catch below
            // cannot hide it.
            fail();
        } catch (RuntimeException expected) {
            // a body that is no envelope fails the call
        }
    }
}
