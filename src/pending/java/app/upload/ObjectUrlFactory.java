package app.upload;

import a1.c_2;
import a1.d_2;

import b1.j_2;

public class ObjectUrlFactory {

    /**
     * The returned object's b ignores its content argument and always uses the three values given
     * here.
     */
    public static c_2 create(String bucketName, String endpoint, String objectKey){
        return new d_2() {
            @Override
            public String b(String content) {
                return j_2.H(bucketName, endpoint, objectKey);
            }
        };
    }

}
