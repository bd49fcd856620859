package com.lenovo.thinkplus.activity.message.fragment;

/**
 * The "other files" tab of the file picker: the phone's folders, browsed like OtherFragment.
 */
public class OtherFilesFragment extends OtherFragment {
}
