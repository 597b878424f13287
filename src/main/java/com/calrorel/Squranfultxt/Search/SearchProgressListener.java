/*
 * Feeds PageSearch progress into SearchActivity's progress dialog and reports the activity's
 * cancel flag back to the search. Each update is posted to the main thread. It reads totalPages,
 * startTime and the dialog widgets straight from the activity's package-visible fields.
 */
package com.calrorel.Squranfultxt.Search;

class SearchProgressListener implements PageSearch.ProgressCallback {
        final SearchActivity activity;

        SearchProgressListener(SearchActivity activity) {
                        this.activity = activity;
                        }

        /**
         * Percent is integer-divided. For example, page 151 of 604 gives 15100 / 604 = 25. Elapsed
         * time is whole seconds since startTime, so 2500 ms shows as 2.
         */
        private void updateProgress(int currentPage) {
                        int progressPercent = (currentPage * 100) / activity.totalPages;
                        activity.progressBar.setProgress(progressPercent);
                        activity.percentText.setText(progressPercent + "%");

                        long elapsedSeconds = (System.currentTimeMillis() - activity.startTime) / 1000;
                        activity.elapsedTimeText.setText("الوقت المستغرق: " + elapsedSeconds + " ثانية");

                        activity.pageText.setText("الصفحة " + currentPage + " من " + activity.totalPages);
                        }

        @Override
        public void onProgress(int currentPage) {
                // Once cancelled, no further UI updates are posted; stopping relies on isCancelled.
                if (!activity.isCancelled) {
                        activity.runOnUiThread(() -> updateProgress(currentPage));
                }
                }

                /**
                 * Exposes the activity's volatile flag so the search can poll for a user cancel.
                 */
                @Override
                public boolean isCancelled() {
                        return activity.isCancelled;
                }
                }
