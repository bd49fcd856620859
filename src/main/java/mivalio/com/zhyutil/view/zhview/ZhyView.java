/*
 * A class annotation kept at runtime that holds layout ids; the code here reads only value()[0],
 * the first id.
 */
package mivalio.com.zhyutil.view.zhview;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 界面布局注解，value为布局id
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ZhyView {
    int[] value();
}
