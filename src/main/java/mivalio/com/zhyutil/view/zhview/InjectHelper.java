/*
 * Returns the first id in the class's @ZhyView; the class must carry that annotation.
 */
package mivalio.com.zhyutil.view.zhview;

/**
 * 读取类上的@ZhyView注解，返回布局id
 */
public class InjectHelper {

    public static int injectObject(Object object) {
        ZhyView zhyView = object.getClass().getAnnotation(ZhyView.class);
        return zhyView.value()[0];
    }
}
