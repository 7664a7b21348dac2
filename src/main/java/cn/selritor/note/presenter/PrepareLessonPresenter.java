/*
 * Presenter for lesson preparation. textbookVersion, textbook and section fetch choices,
 * prepareLessons creates a lesson, and prepareLessonResource, apply and bindCourse send further
 * data. Each call is a separate request that takes all its keys as arguments. The presenter stores
 * nothing between calls, so the order of the steps is up to the caller. Raw replies are parsed
 * with GsonUtil and accepted only when getStatusCode is 200. Every other outcome collapses into
 * PrepareLessonView.onFailure, and only bindCourse uses the typed IResponseView.
 */
package cn.selritor.note.presenter;

import cn.selritor.note.R;
import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.bean.GoodTeacherTextBook;
import cn.selritor.note.bean.GoodTeacherTextBookSection;
import cn.selritor.note.bean.GoodTeacherTextBookVersion;
import cn.selritor.note.bean.HttpResponse2;
import cn.selritor.note.bean.HttpResponse2String;
import cn.selritor.note.model.PrepareLessonModel;
import cn.selritor.note.net.IRequestCallback;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.util.GsonUtil;
import cn.selritor.note.view.PrepareLessonView;

public class PrepareLessonPresenter extends BasePresenter<PrepareLessonView, PrepareLessonModel> {

    public PrepareLessonPresenter(PrepareLessonView mView) {
        super(mView);
    }

    @Override
    public PrepareLessonModel getModel() {
        // A fresh model is returned on each call; nothing is cached here.
        return new PrepareLessonModel();
    }

    /**
     * Sends grade and subject and passes the parsed version data to view.version.
     */
    public void textbookVersion(String grade, String subject) {
        mModel.textbookVersion(grade, subject, new IRequestCallback() {
            @Override
            public void onSuccess(String success) {
                GoodTeacherTextBookVersion version = GsonUtil.fromJson(success, GoodTeacherTextBookVersion.class);
                // A null result and a non-200 status take the same branch and differ only in where
                // the message comes from: the response's info, or the generic error string from
                // mContext.
                if (version != null && version.getStatusCode() == 200) {
                    if (mView != null) {
                        mView.version(version.getData());
                    }
                } else {
                    if (mView != null) {
                        mView.onFailure(version != null ? version.getInfo() : mContext.getString(R.string.error));
                    }
                }
            }

            @Override
            public void onError(String message, String success) {
                if (mView != null) {
                    mView.onFailure(message);
                }
            }

            @Override
            public void onFailure(Throwable message) {
                if (mView != null) {
                    // getMessage of the Throwable is forwarded unchanged, so the view shows
                    // whatever text, or lack of text, it carries.
                    mView.onFailure(message.getMessage());
                }
            }
        });
    }

    /**
     * versionCode narrows the lookup to one textbook version within the given grade and subject.
     */
    public void textbook(String grade, String subject, String versionCode) {
        mModel.textbook(grade, subject, versionCode, new IRequestCallback() {
            @Override
            public void onSuccess(String success) {
                GoodTeacherTextBook book = GsonUtil.fromJson(success, GoodTeacherTextBook.class);
                if (book != null && book.getStatusCode() == 200) {
                    if (mView != null) {
                        mView.textbook(book.getData());
                    }
                } else {
                    if (mView != null) {
                        mView.onFailure(book != null ? book.getInfo() : mContext.getString(R.string.error));
                    }
                }
            }

            @Override
            public void onError(String message, String success) {
                if (mView != null) {
                    mView.onFailure(message);
                }
            }

            @Override
            public void onFailure(Throwable message) {
                if (mView != null) {
                    mView.onFailure(message.getMessage());
                }
            }
        });
    }

    /**
     * code is the only input; it is passed to the model unchanged and the parsed section data goes
     * to view.section.
     */
    public void section(String code) {
        mModel.section(code, new IRequestCallback() {
            @Override
            public void onSuccess(String success) {
                GoodTeacherTextBookSection section = GsonUtil.fromJson(success, GoodTeacherTextBookSection.class);
                if (section != null && section.getStatusCode() == 200) {
                    if (mView != null) {
                        mView.section(section.getData());
                    }
                } else {
                    if (mView != null) {
                        mView.onFailure(section != null ? section.getInfo() : mContext.getString(R.string.error));
                    }
                }
            }

            @Override
            public void onError(String message, String success) {
                if (mView != null) {
                    mView.onFailure(message);
                }
            }

            @Override
            public void onFailure(Throwable message) {
                if (mView != null) {
                    mView.onFailure(message.getMessage());
                }
            }
        });
    }

    /**
     * sectionId is the only int argument; the rest, isCustom included, go to the model as strings
     * without checks.
     */
    public void prepareLessons(String title,
                               String grade,
                               String subject,
                               String isCustom,
                               String version,
                               String textbook,
                               int sectionId,
                               String sectionName) {
        mModel.prepareLessons(title, grade, subject, isCustom, version, textbook, sectionId, sectionName, new IRequestCallback() {
            @Override
            public void onSuccess(String success) {
                HttpResponse2String response = GsonUtil.fromJson(success, HttpResponse2String.class);
                if (response != null && response.getStatusCode() == 200) {
                    if (mView != null) {
                        // Only the string in data is passed on; its meaning is set by the server.
                        mView.success(response.getData());
                    }
                } else {
                    if (mView != null) {
                        mView.onFailure(response != null ? response.getInfo() : mContext.getString(R.string.error));
                    }
                }
            }

            @Override
            public void onError(String message, String success) {
                if (mView != null) {
                    mView.onFailure(message);
                }
            }

            @Override
            public void onFailure(Throwable message) {
                if (mView != null) {
                    mView.onFailure(message.getMessage());
                }
            }
        });
    }

    /**
     * id and data are forwarded as given; on success only the status is read and view.success() is
     * called with no argument.
     */
    public void prepareLessonResource(String id, String data) {
        mModel.prepareLessonResource(id, data, new IRequestCallback() {
            @Override
            public void onSuccess(String success) {
                HttpResponse2 response = GsonUtil.fromJson(success, HttpResponse2.class);
                if (response != null && response.getStatusCode() == 200) {
                    if (mView != null) {
                        // Unlike prepareLessons, the response data is never read here, so this
                        // success carries no payload.
                        mView.success();
                    }
                } else {
                    if (mView != null) {
                        mView.onFailure(response != null ? response.getInfo() : mContext.getString(R.string.error));
                    }
                }
            }

            @Override
            public void onError(String message, String success) {
                if (mView != null) {
                    mView.onFailure(message);
                }
            }

            @Override
            public void onFailure(Throwable message) {
                if (mView != null) {
                    mView.onFailure(message.getMessage());
                }
            }
        });
    }

    /**
     * The response is parsed only for its status and info; on success the view gets back the same
     * id the caller sent, not anything from the reply.
     */
    public void apply(String id, String content) {
        mModel.apply(id, content, new IRequestCallback() {
            @Override
            public void onSuccess(String success) {
                HttpResponse2String response = GsonUtil.fromJson(success, HttpResponse2String.class);
                if (response != null && response.getStatusCode() == 200) {
                    if (mView != null) {
                        mView.apply(id);
                    }
                } else {
                    if (mView != null) {
                        mView.onFailure(response != null ? response.getInfo() : mContext.getString(R.string.error));
                    }
                }
            }

            @Override
            public void onError(String message, String success) {
                if (mView != null) {
                    mView.onFailure(message);
                }
            }

            @Override
            public void onFailure(Throwable message) {
                if (mView != null) {
                    mView.onFailure(message.getMessage());
                }
            }
        });
    }

    /**
     * The typed reply is not inspected on success; view.web receives courseId as passed in,
     * matching the bindCourse in PreLessonPresenter.
     */
    public void bindCourse(String ids, String courseId, String bookId) {
        mModel.bindCourse(ids, courseId, bookId, new IResponseView<BaseStringBean>() {
            @Override
            public void onSuccess(BaseStringBean bean) {
                super.onSuccess(bean);
                if (mView != null) {
                    mView.web(courseId);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                // Failure goes to the same onFailure callback as every other method here, so the
                // view cannot tell which step failed from the call alone.
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.onFailure(errorMsg);
                }
            }
        });
    }
}
