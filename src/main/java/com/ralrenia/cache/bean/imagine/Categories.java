/*
 * A two-level tree: a category holds groups, and each group holds Tags, whose childTags can add a
 * third level.
 */
package com.ralrenia.cache.bean.imagine;

import java.util.List;

/** An imagine category: its groups of tags, each group a title and its tags. */
public class Categories {
    private String id;
    private String name;
    private List<Group> groups;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Group> getGroups() {
        return groups;
    }

    /**
     * A static nested class, so a Group exists without a Categories instance;
     * RenvaVanFragment.reload receives a list of these and walks them into its grid rows.
     */
    public static class Group {
        private String id;
        private String name;
        private List<Tags> tags;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * Returned as stored; reload iterates it directly, so a null value there would throw.
         */
        public List<Tags> getTags() {
            return tags;
        }
    }
}
