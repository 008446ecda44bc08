/*
 * Holds one category row for the xUtils table category: an id, display name, logo array, object
 * string and an orderby integer. The id is the primary key and, being marked NoAutoIncrement, must
 * be set by the caller before saving.
 */
package com.elrinix.app.podcast.model;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

import java.util.Arrays;

import unnamed.StringFormatter;

@Table(name = "category")
public class Category {

    @Id
    @NoAutoIncrement
    private String id;

    private String name;
    private String[] logo;
    private String object;
    private int orderby;

    public String getId() {
        return id;
    }

    public String[] getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getObject() {
        return object;
    }

    public int getOrderby() {
        return orderby;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setLogo(final String[] logo) {
        this.logo = logo;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setObject(final String object) {
        this.object = object;
    }

    public void setOrderby(final int orderby) {
        this.orderby = orderby;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the logo entries rather than the array's identity hash. The
        // trailing object field and closing text go to StringFormatter.buildString as separate
        // arguments.
        return StringFormatter.buildString(new StringBuilder("Category{id='").append(id).append("', name='")
                .append(name).append("', logo=").append(Arrays.toString(logo)).append(", orderby='")
                .append(orderby).append("', object='"), object, "'}");
    }
}
